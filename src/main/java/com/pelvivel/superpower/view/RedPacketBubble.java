/*
 * A bobbing bubble like NoTimerRedPacketBubble that also shows a cooldown countdown for each
 * packet. The constructor parses the view's tag into packetId and reads from AppState when that
 * packet was last marked. If the RED_PKG_RISK minutes have not yet passed, it starts a
 * BubbleCountDownTimer for the rest. startCountDown marks the packet time as now and starts a
 * full-length countdown. The timer writes the remaining time into timeText each second and a label
 * chosen by type when it finishes; it also keeps counting up to date for isCountingDown.
 * bindLifecycle forwards pause and resume to the bob animation only, not to the timer.
 */
package com.pelvivel.superpower.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.CountDownTimer;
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
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ixvomex.same.walk.AdConfigManager;
import com.ixvomex.same.walk.AdPlacements;
import com.ixvomex.same.walk.AppState;
import com.ixvomex.same.walk.DateUtils;
import com.ixvomex.same.walk.R;
import com.ixvomex.same.walk.StringDecoder;

public class RedPacketBubble extends LinearLayout {


    public final TextView timeText;
    /**
     * Only one timer runs at a time, because startCountDown cancels the old one before replacing
     * it.
     */
    public com.pelvivel.superpower.view.RedPacketBubble.BubbleCountDownTimer countDownTimer;
    /**
     * Cooldown length in ms, read once at construction.
     */
    public final long riskDurationMs;
    /**
     * Set true by each tick and false on finish; it is still false between startCountDown and the
     * first tick.
     */
    public boolean counting;

    static {
        StringDecoder.decode("");
    }


    public RedPacketBubble(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RedPacketBubble(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ObjectAnimator animator;

    public static class MyLifecycleEventObserver implements LifecycleEventObserver {

        public final com.pelvivel.superpower.view.RedPacketBubble bubble;

        public MyLifecycleEventObserver(com.pelvivel.superpower.view.RedPacketBubble bubble) {
            this.bubble = bubble;
        }


        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            bubble.onLifecycleEvent(event);
        }
    }


    public LifecycleObserver lifecycleObserver;

    public static class BubbleCountDownTimer extends CountDownTimer {
        public final com.pelvivel.superpower.view.RedPacketBubble bubble;

        /**
         * 0 or 1 picks the finish text; any other value keeps the default decoded text.
         */
        public int type=0;

        public BubbleCountDownTimer(com.pelvivel.superpower.view.RedPacketBubble bubble, long millisInFuture, long countDownInterval,int type) {
            super(millisInFuture, countDownInterval);
            this.bubble = bubble;
            this.type = type;
        }

        @Override
        public void onFinish() {
            bubble.counting = false;
            String countDownText = StringDecoder.decode("");
            if(type==0){
                countDownText = StringDecoder.decode("");
            }else if(type==1){
                countDownText = StringDecoder.decode("");
            }
            bubble.timeText.setText(countDownText);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            bubble.counting = true;
            // The remaining ms are formatted by DateUtils with a decoded pattern and written over
            // timeText.
            String countDownText = DateUtils.formatDateWithPattern(millisUntilFinished, StringDecoder.decode(""));
            bubble.timeText.setText(countDownText);
        }
    }

    public void bindLifecycle(Lifecycle lifecycle) {
        if (lifecycle != null) {
            // Removing the previous observer before adding the new one keeps events from arriving
            // twice when this is called again on the same lifecycle; a null lifecycle changes
            // nothing.
            if (lifecycleObserver != null) {
                lifecycle.removeObserver(lifecycleObserver);
                lifecycleObserver = null;
            }
            lifecycleObserver = new com.pelvivel.superpower.view.RedPacketBubble.MyLifecycleEventObserver(this);
            lifecycle.addObserver(lifecycleObserver);

        }
    }


    public RedPacketBubble(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        packetId = -1;
        counting = false;
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        LinearLayout.inflate(context, R.layout.ig, this);
        timeText = findViewById(R.id.b37);
        timeText.setText(StringDecoder.decode(""));
        try {
            final String tag = (String) getTag();
            // A null tag also ends up here, since Integer.parseInt(null) throws
            // NumberFormatException; packetId then stays -1.
            packetId = Integer.parseInt(tag);
        } catch (NumberFormatException ignored) {
        }
        final long lastTime = AppState.getInstance().getRedPacketTime(packetId);
        long timeDiff = System.currentTimeMillis() - lastTime;
        // The long factors keep the product in long; 5 minutes gives 5 * 60 * 1000 = 300000 ms.
        riskDurationMs = AdConfigManager.getConfig(AdPlacements.AdPlacementTable.RED_PKG_RISK).redPkgRiskMinutes * 60L * 1000L;
        // With 300000 ms and a mark made 120000 ms ago, the timer runs the remaining 180000 ms,
        // ticking each second.
        if (timeDiff < riskDurationMs) {
            countDownTimer = new com.pelvivel.superpower.view.RedPacketBubble.BubbleCountDownTimer(this, riskDurationMs - timeDiff, 1000,0);
            countDownTimer.start();
        }
        startAnimation();
        String id = (String) getTag();
        ImageView mIvPacket = findViewById(R.id.fo);
        // mTvCount is the same b37 view as timeText, so a running countdown overwrites the label
        // set below on its next tick.
        TextView mTvCount = findViewById(R.id.b37);
        int sType = -1;
        if (id != null) {
            // The hash switch only narrows the choice, and equals confirms it, since different
            // strings can share a hash. No match, or a null tag, leaves sType at -1 and the
            // inflated image and text unchanged.
            switch (id.hashCode()) {
                case 48:
                    if (id.equals(StringDecoder.decode(""))) {
                        sType = 0;
                    }
                    break;
                case 49:
                    if (id.equals(StringDecoder.decode(""))) {
                        sType = 1;
                    }
                    break;
                case 50:
                    if (id.equals(StringDecoder.decode(""))) {
                        sType = 2;
                    }
                    break;
                default:
                    break;

            }
        }
        switch (sType) {
            case 0:
                mIvPacket.setImageResource(R.drawable.p6);
                mTvCount.setText(StringDecoder.decode(""));
                break;
            case 1:
                mIvPacket.setImageResource(R.drawable.p6);
                mTvCount.setText(R.string.cc);
                break;

            case 2:
                mIvPacket.setImageResource(R.drawable.p6);
                mTvCount.setText(StringDecoder.decode(""));

                break;
            default:
                break;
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
        if (animator != null && !animator.isPaused()) {
            animator.pause();
        }
    }

    public void resumeAnimation() {
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }

    public final void startAnimation() {
        animator = ObjectAnimator.ofFloat(this, TRANSLATION_Y, 30);
        animator.setDuration(1200);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setStartDelay((long) (Math.random() * 1000));
        animator.start();
    }

    /**
     * 开始倒计时
     */
    public void startCountDown(int type) {
        // Always starts the full duration, not the remainder.
        final long timeDiff = riskDurationMs;
        if (countDownTimer != null) countDownTimer.cancel();
        // Recording the time as now in AppState lets a bubble built later with the same tag resume
        // the remaining time in its constructor.
        AppState.getInstance().markRedPacketTime(packetId);
        countDownTimer = new com.pelvivel.superpower.view.RedPacketBubble.BubbleCountDownTimer(this, timeDiff, 1000,type);
        countDownTimer.start();
    }

    public boolean isCountingDown() {
        return counting;
    }

    public int packetId;
}
