/*
 * Plays a looping attention animation on an install card, driven by the current size of the
 * container. The start button is animated out, the install button grows in, holds, is animated
 * out, and the start button grows back. startInstallAnim builds this sequence once, starts it, and
 * on each end posts a reusable task that restarts it 1600 ms later. The fields animator, cancelled
 * and pendingTask are shared by the start path, the end listener and the cancel path, and
 * cancelAnimation or markCancelled stops the next replay.
 */
package com.kwad.components.ad.installcard;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.widget.tailframe.appbar.AnimationEndListener;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.ThreadUtils;
import com.ixvomex.same.walk.StringDecoder;

public final class InstallCardAnimator {

    private Button startButton;
    private Button installButton;
    private View container;
    private boolean cancelled = false;
    private Runnable pendingTask;
    private View rootView;
    @Nullable
    private Animator animator;

    /**
     * The three child views are looked up once here from rootView, and every later call uses these
     * cached references.
     */
    public InstallCardAnimator(View rootView) {
        this.rootView = rootView;
        initView();
    }

    private void initView() {
        startButton = rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        installButton = rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        container = rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
    }

    /**
     * With the 200 ms and 1600 ms values passed by startInstallAnim, one pass lasts 200 + 200 +
     * 1600 + 200 + 200 = 2400 ms: the start button goes out, the install button grows to width x
     * height, it holds, it goes out, and the start button grows back.
     */
    private static Animator createInstallAnimator(final View startButton, final View knowButton,
                                                  int width, int height,
                                                  long showTime, long fadeOutTime) {
        Animator fadeOutStartButton = createFadeOut(startButton, fadeOutTime);
        Animator showKnowBg = createScaleAnimator(knowButton, width, height, fadeOutTime);
        showKnowBg.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Once the install button has grown, the start button's alpha is set back to 1 and
                // it is collapsed to 0 x 0. It is then hidden by its size, yet ready for the last
                // scale step to grow it again from zero.
                startButton.setAlpha(1f);
                ViewGroup.LayoutParams layoutParams = startButton.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = 0;
                    layoutParams.height = 0;
                    startButton.setLayoutParams(layoutParams);
                }
            }
        });
        // Animating from 1 to 1 changes nothing and only takes up showTime in the sequence, so it
        // acts as the hold while the install button is shown.
        Animator delay = ObjectAnimator.ofFloat(knowButton, StringDecoder.decode(""), 1f, 1f);
        delay.setDuration(showTime);
        Animator fadeOutKnow = createFadeOut(knowButton, fadeOutTime);
        Animator showStartButtonBg = createScaleAnimator(startButton, width, height, fadeOutTime);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(
                fadeOutStartButton, showKnowBg, delay, fadeOutKnow, showStartButtonBg
        );
        return animatorSet;
    }

    // Grows the view from zero to the given size, scaling its text along.
    private static Animator createScaleAnimator(final View view, float width, final float height,
                                                long animTime) {
        // Only the height is animated, and ratio keeps the aspect fixed. For a 300 x 100 container
        // ratio is 3, so at an animated height of 50 the view is 150 x 50 and its text is half the
        // dimension's size.
        final float ratio = width / height;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, height);
        animator.setDuration(animTime);
        animator.setInterpolator(PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f));
        final float textSize = view.getResources()
                .getDimension(R.dimen.ksad_reward_apk_info_card_actionbar_text_size);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                float width = animatedValue * ratio;
                // The height check keeps the text size from dividing by zero, while the layout
                // params are still updated.
                if (height != 0f) {
                    float dstTextSize = (animatedValue / height) * textSize;
                    if (view instanceof TextView) {
                        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, dstTextSize);
                    }
                }
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = (int) animatedValue;
                    layoutParams.width = (int) width;
                    view.setLayoutParams(layoutParams);
                }
            }
        });
        return animator;
    }

    private static Animator createFadeOut(final View view, long animTime) {
        // Runs an ObjectAnimator on the view from 1 to 0 over animTime, with the same curve as the
        // scale step.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 1f, 0f);
        animator.setDuration(animTime);
        animator.setInterpolator(PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f));
        return animator;
    }

    public void startInstallAnim() {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        int height = container.getHeight();
        int width = container.getWidth();
        // Before the container has been laid out its size is zero, so the call returns without
        // building or starting anything.
        if (height == 0 || width == 0) {
            return;
        }
        // The sequence is built only on the first call that sees a laid-out container. Later calls
        // reuse it with the size captured then, even if the container has since been resized.
        if (animator == null) {
            animator = createInstallAnimator(
                    startButton, installButton, width, height, 1600, 200
            );
            // Replays the whole sequence after a pause until cancelled.
            animator.addListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    // This is checked at each end, so a cancel made during a pass stops the loop
                    // when that pass ends rather than mid-frame.
                    if (cancelled) {
                        return;
                    }
                    // The restart task is created once and posted again each time, and it restarts
                    // the same animation object this listener receives.
                    if (pendingTask == null) {
                        pendingTask = new Runnable() {
                            @Override
                            public void run() {
                                animation.start();
                            }
                        };
                    }
                    ThreadUtils.postDelayed(pendingTask, null, 1600L);
                }
            });
        }
        Logger.debug(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(animator.isStarted()).toString());
        // Starting only when not already started keeps repeated calls from restarting a pass that
        // is in progress.
        if (!animator.isStarted()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            animator.start();
        }
        // Clearing the flag after the start turns the replay loop back on for a card that was
        // stopped with markCancelled.
        cancelled = false;
    }

    public void release() {
        cancelAnimation();
    }

    /**
     * Stops the current pass and detaches the set's listeners, so its end callback no longer
     * schedules a replay. It also removes any restart already queued and clears pendingTask, so a
     * new task is built next time.
     */
    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            cancelled = true;
        }
        if (pendingTask != null) {
            ThreadUtils.removeCallbacks(pendingTask);
            pendingTask = null;
        }
    }

    /**
     * Only sets the flag, so the running pass finishes but its end listener returns without
     * scheduling another replay.
     */
    public void markCancelled() {
        cancelled = true;
    }
}
