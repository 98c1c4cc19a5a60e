/*
 * Shows the reward coupon card as a full-screen, transparent, undimmed dialog over an activity.
 * showCouponDialog packs the ad template as a JSON string and the target position into the
 * fragment arguments, then shows a new fragment. onCreate rebuilds both from those arguments, and
 * onCreateView hands them to a CouponDialogView that draws and animates the card. The dialog
 * closes itself when the view reports an action click, which it also forwards to the listener, or
 * when the card's exit animation ends.
 */
package com.kwad.components.ad.reward.coupon;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.widget.RewardViewModel;
import com.kwad.components.core.dialog.BaseDialogFragment;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class CouponDialogFragment extends BaseDialogFragment implements CouponDialogView.CouponDialogCallback {
    /**
     * Kept only in this field: unlike the template and the position it is not put into the
     * arguments Bundle, so it exists only on the instance created in showCouponDialog.
     */
    private CouponActionListener listener;

    private CouponDialogView dialogView;

    private AdTemplate mAdTemplate;

    /**
     * Target screen coordinates read from the arguments; null when the key is absent, and passed
     * unchanged to the view.
     */
    private int[] position;

    public CouponDialogFragment() {
    }

    public static void showCouponDialog(Activity activity, AdTemplate adTemplate, CouponActionListener listener, int[] position) {
        // With no activity or no template, nothing is shown and the listener is never called.
        if (adTemplate == null || activity == null) {
            return;
        }
        // The template goes through the Bundle as a JSON string and is parsed back into a new
        // AdTemplate in onCreate.
        String json = adTemplate.toJson().toString();
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(""), json);
        b.putIntArray(StringDecoder.decode(""), position);
        CouponDialogFragment dialogFragment = new CouponDialogFragment();
        dialogFragment.setListener(listener);
        dialogFragment.setArguments(b);
        dialogFragment.show(activity.getFragmentManager(), StringDecoder.decode(""));
    }

    @Override
    public final void onCouponActionClick() {
        // The dialog is dismissed first, then the listener is told; a null listener still closes
        // the dialog.
        dismiss();
        if (listener != null) {
            listener.onCouponActionClick();
        }
    }

    @Override
    public final void onExitAnimationEnd() {
        // The exit animation is the normal way out: the dialog closes without notifying the
        // listener.
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // A null or malformed JSON string throws inside the try, which logs it and leaves
            // mAdTemplate as the new, unfilled AdTemplate; if the key is absent, mAdTemplate stays
            // null.
            if (bundle.containsKey(StringDecoder.decode(""))) {
                try {
                    String adTemplateString = bundle.getString(StringDecoder.decode(""));
                    mAdTemplate = new AdTemplate();
                    JSONObject json = new JSONObject(adTemplateString);
                    mAdTemplate.parseJson(json);
                } catch (Exception e) {
                    Logger.printStackTraceOnly(e);
                }
            }
            if (bundle.containsKey(StringDecoder.decode(""))) {
                position = bundle.getIntArray(StringDecoder.decode(""));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        dialogView = new CouponDialogView(inflater.getContext(), container, position);
        dialogView.setListener(this);
        // The window gets no padding, full-screen size, zero dim and a transparent background, and
        // outside touches do not cancel it, so only the card layout is visible and it stays until
        // code dismisses it.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            getDialog().setCanceledOnTouchOutside(false);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        RewardViewModel model = RewardViewModel.fromAdTemplate(mAdTemplate);
        dialogView.bind(model);
        // Consume the back key press so it cannot close the dialog
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-down of back returns true; every other key and action falls through
                // to the dialog's default handling.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN;
            }
        });
        // The fragment shows the view's inflated root layout, not a view it inflates itself.
        return dialogView.getRootView();
    }

    private void setListener(CouponActionListener listener) {
        this.listener = listener;
    }

    public interface CouponActionListener {
        void onCouponActionClick();
    }
}
