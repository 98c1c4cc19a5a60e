/*
 * Shows a consent dialog that cannot be cancelled. Its body text has two blue phrases that can be
 * tapped to open web pages in WebViewActivity. onViewCreated records in AppState that the dialog
 * was shown and bumps a show counter, locks the dialog against cancel, then builds the text. Each
 * of the two buttons bumps its own AppState counter, dismisses the dialog and then calls the
 * matching listener if one is set; only agree also stores the agreed flag.
 */
package com.pelvivel.superpower.ui.privacy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvivel.superpower.common.core.base.BaseCommonDialog;
import com.pelvivel.superpower.databinding.ActivityWelcomeBinding;
import com.pelvivel.superpower.ui.WebViewActivity;
import com.ixvomex.same.walk.AppState;
import com.ixvomex.same.walk.FastClickGuard;
import com.ixvomex.same.walk.R;
import com.ixvomex.same.walk.StringDecoder;
import com.ixvomex.same.walk.ToastKt;
import com.ixvomex.same.walk.TriFunction;

public class ConcealDialog extends BaseCommonDialog<ActivityWelcomeBinding> implements View.OnClickListener {
    /**
     * Called after dismissal on an agree tap, with BUTTON_POSITIVE; while null, no callback runs.
     */
    public DialogInterface.OnClickListener positiveListener;
    /**
     * Called the same way on a disagree tap, with BUTTON_NEGATIVE; may stay null.
     */
    public DialogInterface.OnClickListener negativeListener;
    @NonNull
    @Override
    public TriFunction<LayoutInflater, ViewGroup, Boolean, ActivityWelcomeBinding> getBindingInflater() {
        // Handed to BaseCommonDialog as the way to build binding; agreeButton, disagreeButton and
        // contentText used below are fields of this binding.
        return ActivityWelcomeBinding::inflate;
    }



    public final void setupAgreementText() {
        binding.agreeButton.setOnClickListener(this);
        binding.disagreeButton.setOnClickListener(this);
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.cm));
        String wholeText = spannableString.toString();
        String privacy = getResources().getString(R.string.ct);
        String config = getResources().getString(R.string.c6);
        // Both ct and c6 must occur inside cm: a missing one makes indexOf return -1, and setSpan
        // rejects the negative start with an IndexOutOfBoundsException. Only the first occurrence
        // of each is marked; a phrase found at index 10 with length 6 gets the range 10 to 16, end
        // exclusive.
        int start1 = wholeText.indexOf(privacy);
        int end1 = start1 + privacy.length();
        int start2 = wholeText.indexOf(config);
        int end2 = start2 + config.length();
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.contentText.setText(spannableString);
        // Overriding updateDrawState without calling super drops the default link colour and
        // underline, so the blue ForegroundColorSpan set above stays the visible style.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                // Opens the first phrase's page, titled with string cq; the address comes from
                // StringDecoder.
                WebViewActivity.start(getContext(), StringDecoder.decode(""), ToastKt.getString2(R.string.cq), null);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(getContext(), StringDecoder.decode(""), ToastKt.getString2(R.string.jc), null);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView never passes taps to the ClickableSpans.
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        // Set again after the movement method and clickable spans are in place; the earlier
        // setText took the text before those spans were added.
        binding.contentText.setText(spannableString);
    }
    public void setNegativeListener(DialogInterface.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickGuard judges too quick are dropped, so a double tap can't count twice
        // or call a listener twice.
        if (FastClickGuard.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.agreeButton:  // 同意
                // Only the agree path stores consent; disagree leaves the flag as it was and just
                // counts the tap.
                AppState.getInstance().setPrivacyAgreed(true);
                int agreeCount = AppState.getInstance().getAgreeClickCount();
                AppState.getInstance().setAgreeClickCount(agreeCount + 1);
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
                }
                break;

            case R.id.disagreeButton:  // 不同意
                int disagreeCount = AppState.getInstance().getDisagreeClickCount();
                AppState.getInstance().setDisagreeClickCount(disagreeCount + 1);

                dismiss();
                if (negativeListener != null) {
                    negativeListener.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
                }
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppState.getInstance().setPrivacyDialogShown(true);
        int showCount = AppState.getInstance().getPrivacyDialogShowCount();
        AppState.getInstance().setPrivacyDialogShowCount(showCount + 1);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back presses and outside touches can't close the dialog, so within this class only
            // the two buttons dismiss it.
            dialog.setCancelable(false);
            dialog.setOnCancelListener(null);
        }

        setupAgreementText();
    }

    public void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

}
