/*
 * Draws the coupon card from a layout and fills its texts from the first coupon of the ad's
 * product info. Once data is bound, a posted task runs the enter animation, which animates two
 * properties of the card from 0 to 1 over 300 ms; when it ends, the code reports event 169, fades
 * the background and, after the configured duration, starts the exit animation. The exit animation
 * animates those properties back toward 0, may move the card to the given position, and then calls
 * onExitAnimationEnd. A tap on the action button calls onCouponActionClick instead.
 */
package com.kwad.components.ad.reward.coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.config.RewardConfigHelper;
import com.kwad.components.ad.reward.widget.BaseRewardView;
import com.kwad.components.ad.reward.widget.RewardViewModel;
import com.kwad.sdk.R;
import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.core.response.info.AdInfoHelper;
import com.kwad.sdk.core.response.info.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.theme.Environment2;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.widget.util.ViewLocationUtils;
import com.ixvomex.same.walk.StringDecoder;

public final class CouponDialogView extends BaseRewardView implements View.OnClickListener {

    /**
     * Built once in the constructor and returned by getRootView for the fragment to display.
     */
    private final ViewGroup rootView;

    private View cardView;

    private TextView titleView;

    private TextView contentView;

    private TextView descView;

    private Button actionButton;

    private ImageView backgroundView;

    @Nullable
    private CouponDialogCallback listener;

    /**
     * Target screen x at index 0 and y at index 1, used only by the exit animation; null or fewer
     * than two entries means the card exits without moving.
     */
    private int[] position;

    /**
     * The views are looked up right after inflation, so every view field is set before bindData
     * runs.
     */
    public CouponDialogView(@NonNull Context context, @Nullable ViewGroup parentView, @Nullable int[] position) {
        this.position = position;
        rootView = (ViewGroup) Environment2.inflate(context, R.layout.ksad_reward_coupon_dialog, parentView, false);
        bindViews(this.rootView);
    }

    /**
     * Both animators run together, and the set gives each of them 300 ms.
     */
    private static Animator createEnterAnimatorSet(View view) {
        ObjectAnimator firstEnterAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 0.0f, 1.0f);
        ObjectAnimator secondEnterAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 0.0f, 1.0f);
        AnimatorSet enterSet = new AnimatorSet();
        enterSet.setDuration(300);
        enterSet.playTogether(firstEnterAnimator, secondEnterAnimator);
        return enterSet;
    }

    /**
     * Built when the exit starts rather than up front, so the card's screen location is read after
     * the enter animation has placed it.
     */
    private Animator createExitAnimator(final View view) {
        Interpolator exitInterpolator = PathInterpolatorCompat.create(0.89f, 0.02f, 0.72f, 1.0f);
        ObjectAnimator firstExitAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 1.0f, 0.0f);
        ObjectAnimator secondExitAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 1.0f, 0.0f);
        firstExitAnimator.setInterpolator(exitInterpolator);
        secondExitAnimator.setInterpolator(exitInterpolator);

        ObjectAnimator offsetAnimatorX = null;
        ObjectAnimator offsetAnimatorY = null;

        // Move the card towards the given target position when it and the view location are known
        if (position != null && position.length >= 2) {
            // Each move animator gets a single end value, so it runs from the property's current
            // value to target minus location; e.g. target (100, 800) with the card at (40, 300)
            // gives end values 60 and 500.
            int[] location = ViewLocationUtils.getViewLocation(view);
            if (location != null) {
                Interpolator moveInterpolator = PathInterpolatorCompat.create(0.33f, 0.00f, 0.83f, 1.00f);
                offsetAnimatorX = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), position[0] - location[0]);
                offsetAnimatorY = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), position[1] - location[1]);
                offsetAnimatorX.setInterpolator(moveInterpolator);
                offsetAnimatorY.setInterpolator(moveInterpolator);
            }
        }

        // Playing hold and then endAnimator in order keeps this property at 1 for a pause before
        // it falls from 1 to 0.
        ObjectAnimator hold = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 1.0f, 1.0f);
        hold.setDuration(200);
        ObjectAnimator endAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 1.0f, 0.0f);
        endAnimator.setDuration(200);

        AnimatorSet removeSet = new AnimatorSet();
        removeSet.playSequentially(hold, endAnimator);

        AnimatorSet outSet = new AnimatorSet();
        outSet.setDuration(500);
        // The move animators are added only when both were built, which needs a valid position and
        // a known card location.
        if (offsetAnimatorX != null) {
            outSet.playTogether(firstExitAnimator, secondExitAnimator, removeSet, offsetAnimatorX, offsetAnimatorY);
        } else {
            outSet.playTogether(firstExitAnimator, secondExitAnimator, removeSet);
        }
        return outSet;
    }

    @Override
    public final ViewGroup getRootView() {
        return rootView;
    }

    @Override
    public final void onClick(View v) {
        // Only the action button triggers the callback; any other view routed here is ignored.
        if (v.equals(actionButton)) {
            if (listener != null) {
                listener.onCouponActionClick();
            }
        }
    }

    private void bindViews(ViewGroup root) {
        cardView = root.findViewById(R.id.ksad_coupon_dialog_card);
        backgroundView = root.findViewById(R.id.ksad_coupon_dialog_bg);
        titleView = root.findViewById(R.id.ksad_coupon_dialog_title);
        contentView = root.findViewById(R.id.ksad_coupon_dialog_content);
        descView = root.findViewById(R.id.ksad_coupon_dialog_desc);
        actionButton = root.findViewById(R.id.ksad_coupon_dialog_btn_action);
        // The view is its own click listener, and onClick filters for this button.
        actionButton.setOnClickListener(this);
    }

    public final void setListener(@Nullable CouponDialogCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void bindData(RewardViewModel data) {
        super.bindData(data);
        // couponText is null when the ad has no usable coupon; bindCouponInfo then leaves the
        // layout texts as they are, but the animations below still run.
        CouponText couponText = CouponText.fromTemplate(data.getAdTemplate());
        bindCouponInfo(couponText);
        // Read once and used both as the background fade time and as the delay before the exit, so
        // the card starts leaving when the fade finishes.
        final long duration = RewardConfigHelper.getCouponDialogDuration();
        // Posting to the root view delays the animation until the view is attached and its queued
        // work runs.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                final Animator enterScaleSet = createEnterAnimatorSet(cardView);
                enterScaleSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The listener removes itself so the report and the scheduling below
                        // happen only once for this animator.
                        enterScaleSet.removeListener(this);
                        // Event code 169 is reported for the template only after the card is fully
                        // shown.
                        AdReportManager.reportAdEvent(data.getAdTemplate(), 169, null);
                        buildFadeOutAnimator(backgroundView, duration).start();
                        ThreadUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs duration milliseconds after the enter animation ended,
                                // counted by ThreadUtils.postDelayed.
                                playCardExitAnimation();
                            }
                        }, null, duration);
                    }
                });
                enterScaleSet.start();
            }
        });
    }

    private void playCardExitAnimation() {
        final Animator exitAnimator = createExitAnimator(cardView);
        exitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                exitAnimator.removeListener(this);
                // The fragment dismisses the dialog from this callback; with no listener the card
                // just stays in its final state.
                if (listener != null) {
                    listener.onExitAnimationEnd();
                }
            }
        });
        exitAnimator.start();
    }

    /**
     * A null CouponText changes no view; each view is also skipped on its own if the layout lacks
     * it.
     */
    private void bindCouponInfo(CouponText couponText) {
        if (couponText == null) {
            return;
        }
        if (titleView != null) {
            titleView.setText(couponText.getTitle());
        }
        if (contentView != null) {
            CharSequence charSequence = couponText.buildValueSpan(rootView.getContext());
            contentView.setText(charSequence);
        }
        if (descView != null) {
            descView.setText(couponText.getBaseText());
        }
        if (actionButton != null) {
            actionButton.setText(couponText.getActionText());
        }
    }

    /**
     * Fades from whatever alpha the view has now down to 0; e.g. a start alpha of 0.8 over 3000 ms
     * drops by about 0.27 each second.
     */
    private static Animator buildFadeOutAnimator(ImageView imageView, long duration) {
        float alpha = imageView.getAlpha();
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(imageView, StringDecoder.decode(""), alpha, 0.0f);
        fadeOut.setDuration(duration);
        return fadeOut;
    }

    public interface CouponDialogCallback {
        void onCouponActionClick();

        void onExitAnimationEnd();
    }

    /**
     * Holds the four display texts taken from one CouponInfo; value is used only through
     * buildValueSpan.
     */
    public static final class CouponText {
        private CharSequence title;

        private CharSequence value;

        private CharSequence baseText;

        private CharSequence actionText;

        private CouponText(@NonNull CouponInfo couponInfo) {
            this.title = couponInfo.displayTitle;
            this.value = couponInfo.displayValue;
            // The format string is applied only when displayBase is non-empty; otherwise baseText
            // is an empty string, so the description view is cleared.
            if (!TextUtils.isEmpty(couponInfo.displayBase)) {
                this.baseText = String.format(StringDecoder.decode(""), couponInfo.displayBase);
            } else {
                this.baseText = "";
            }
            this.actionText = couponInfo.displayActionWords;
        }

        @Nullable
        public static CouponText fromTemplate(AdTemplate adTemplate) {
            AdProductInfo productInfo = AdInfoHelper.getProductInfo(AdTemplateHelper.getAdInfo(adTemplate));
            if (productInfo == null || productInfo.couponList == null || productInfo.couponList.size() <= 0) {
                return null;
            }
            return fromCouponInfo(productInfo.couponList.get(0));
        }

        @Nullable
        private static CouponText fromCouponInfo(CouponInfo couponInfo) {
            if (couponInfo == null) {
                return null;
            }
            return new CouponText(couponInfo);
        }

        public CharSequence buildValueSpan(@NonNull Context context) {
            int valueTextSize = context.getResources().getDimensionPixelSize(R.dimen.ksad_coupon_dialog_value_prefix_text_size);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(valueTextSize);
            // The decoded prefix is put before the value, and the size span covers only the first
            // character of the combined text.
            String content = StringDecoder.decode("") + this.value;
            SpannableString spannableString = new SpannableString(content);
            // INCLUSIVE_EXCLUSIVE makes text inserted at the span's start pick up the size, while
            // text inserted at its end does not.
            spannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        public CharSequence getBaseText() {
            return baseText;
        }

        public CharSequence getActionText() {
            return actionText;
        }

        public CharSequence getTitle() {
            return title;
        }
    }
}
