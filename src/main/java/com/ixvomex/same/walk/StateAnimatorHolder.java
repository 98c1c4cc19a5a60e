/*
 * Chooses an animator for a view's drawable state and keeps at most one running. Entries are
 * checked in the order they were added, and the first whose spec matches wins, so more specific
 * specs must be added first. Changing to a different entry cancels the running animator and starts
 * the new one. The shared listener clears runningAnimator when that animator ends.
 */
package com.ixvomex.same.walk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

/** Helper class to run an Animator based on a state set. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class StateAnimatorHolder {
  public final ArrayList<StateEntry> entries = new ArrayList<>();

  @Nullable public StateEntry currentEntry = null;
  @Nullable public ValueAnimator runningAnimator = null;

  public final Animator.AnimatorListener animatorListener =
      new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
          // The identity check stops an end event from an animator that has been replaced from
          // clearing the newer one.
          if (runningAnimator == animator) {
            runningAnimator = null;
          }
        }
      };

  public void addState(int[] specs, ValueAnimator animator) {
    StateEntry entry = new StateEntry(specs, animator);
    // Each animator gets the shared listener here. The order of addState calls sets match
    // priority.
    animator.addListener(animatorListener);
    entries.add(entry);
  }

  public final void cancelRunning() {
    if (runningAnimator != null) {
      runningAnimator.cancel();
      runningAnimator = null;
    }
  }

  /** Ends the running animation, if any. */
  public void jumpToEnd() {
    if (runningAnimator != null) {
      // end() jumps to the animator's final values, whereas cancelRunning stops it where it is.
      runningAnimator.end();
      runningAnimator = null;
    }
  }

  public void updateState(int[] state) {
    StateEntry match = null;
    for (int i = 0, count = entries.size(); i < count; i++) {
      StateEntry entry = entries.get(i);
      if (StateSet.stateSetMatches(entry.stateSpec, state)) {
        match = entry;
        break;
      }
    }
    // If the state doesn't change, do nothing
    if (match == currentEntry) {
      return;
    }
    if (currentEntry != null) {
      cancelRunning();
    }
    currentEntry = match;
    // No match leaves currentEntry null and nothing running. For example, leaving a pressed state
    // that only has a pressed entry cancels its animation and starts nothing.
    if (match != null) {
      startEntry(match);
    }
  }

  public final void startEntry(@NonNull StateEntry entry) {
    runningAnimator = entry.animator;
    runningAnimator.start();
  }

  public static class StateEntry {
    public final int[] stateSpec;
    public final ValueAnimator animator;

    public StateEntry(int[] stateSpec, ValueAnimator animator) {
      this.stateSpec = stateSpec;
      this.animator = animator;
    }
  }
}
