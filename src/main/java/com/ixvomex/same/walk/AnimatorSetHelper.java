/*
 * Plays a list of animators together in an AnimatorSet and pads the set so it lasts until the
 * latest animator finishes.
 */
package com.ixvomex.same.walk;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.List;

/**
 * Provides convenient methods to configure AnimatorSet playback.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimatorSetHelper {

  public static void playTogetherWithDelay(
      @NonNull AnimatorSet animatorSet, @NonNull List<Animator> animators) {
    int size = animators.size();
    long totalDuration = 0;
    for (int i = 0; i < size; i++) {
      Animator animator = animators.get(i);
      // An animator ends at its start delay plus its duration. For example, a delay of 100 and a
      // duration of 300 end at 400, and the largest end time across the list wins.
      long animatorEndTime = animator.getStartDelay() + animator.getDuration();
      totalDuration = Math.max(totalDuration, animatorEndTime);
    }
    // A 0-to-0 animator with that total duration goes at the front of the caller's list, so the
    // list must be mutable.
    Animator dummyAnimator = ValueAnimator.ofInt(0, 0);
    dummyAnimator.setDuration(totalDuration);

    animators.add(0, dummyAnimator);
    animatorSet.playTogether(animators);
  }
}
