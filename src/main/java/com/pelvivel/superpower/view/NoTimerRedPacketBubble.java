/*
 * A vertical bubble layout that bobs up and down without end from the moment it is built, with its
 * text view hidden. The bob is an ObjectAnimator on translationY started in the constructor.
 * MyLifecycleEventObserver forwards lifecycle events, so ON_PAUSE pauses the bob and ON_RESUME
 * resumes it. Detaching from the window cancels it.
 */
package com.pelvivel.superpower.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ixvomex.same.walk.R;
import com.ixvomex.same.walk.StringDecoder;

public class NoTimerRedPacketBubble extends LinearLayout {



    public final TextView textView;

    static {
        StringDecoder.decode("");
    }


    public NoTimerRedPacketBubble(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public NoTimerRedPacketBubble(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ObjectAnimator animator;

    public static class MyLifecycleEventObserver implements LifecycleEventObserver {

        /**
         * Has no constructor; set this before registering the observer, or onStateChanged throws a
         * NullPointerException.
         */
        public NoTimerRedPacketBubble bubble;

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            bubble.onLifecycleEvent(event);
        }
    }


    public NoTimerRedPacketBubble(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        LinearLayout.inflate(context, R.layout.ig, this);
        textView = findViewById(R.id.b37);
        textView.setText(StringDecoder.decode(""));
        textView.setVisibility(GONE);
        startAnimation();
        // getTag returns the android:tag from XML, which the View super constructor has already
        // applied; with no tag, the image and text stay as inflated.
        String id = (String) getTag();
        ImageView mIvPacket = findViewById(R.id.fo);
        // This is the same b37 view as textView, so text set on it stays hidden while the view is
        // GONE.
        TextView mTvCount = findViewById(R.id.b37);
        if (id != null) {
            id.hashCode();
            mIvPacket.setImageResource(R.drawable.p6);
            mTvCount.setText(StringDecoder.decode(""));
        }

    }


    public void onLifecycleEvent(Lifecycle.Event event) {
        if (Lifecycle.Event.ON_RESUME == event) {
            resumeAnimation();
        } else if (Lifecycle.Event.ON_PAUSE == event) {
            pauseAnimation();
        }
    }

    public void pauseAnimation() {
        // The isPaused checks turn repeated pause or resume calls into no-ops.
        if (animator != null && !animator.isPaused()) {
            animator.pause();
        }
    }

    public void resumeAnimation() {
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling ends the infinite repeat, which would otherwise keep running and updating
        // this view after it leaves the window.
        animator.cancel();
    }

    public final void startAnimation() {
        // Animates from the current translationY to 30 px and back, 1200 ms for each leg, easing
        // in and out.
        animator = ObjectAnimator.ofFloat(this, TRANSLATION_Y, 30);
        animator.setDuration(1200);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // A random delay under 1 s keeps several bubbles from bobbing in step.
        animator.setStartDelay((long) (Math.random() * 1000));
        animator.start();
    }


}
