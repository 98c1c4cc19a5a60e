/*
 * Shows the coupon dialog for a reward ad at most once per presenter and turns a tap on its button
 * into an ad click. onBind must run first, because it takes the ad template from the caller
 * context. showDialog then finds the coupon list container in the root view, uses its first child,
 * or the container itself when it has no children, as the anchor whose screen location becomes the
 * dialog's move target, and posts the dialog only when the coupon setting is on for the ad and the
 * product info has coupons.
 */
package com.kwad.components.ad.reward.coupon;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.ad.reward.config.RewardConfigHelper;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.info.AdInfoHelper;
import com.kwad.sdk.core.response.info.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.BaseCallerContext;
import com.kwad.sdk.widget.util.ViewLocationUtils;
import com.ixvomex.same.walk.StringDecoder;

public final class CouponPresenter extends BasePresenter implements CouponDialogFragment.CouponActionListener {
    /**
     * Set only inside the posted task, so a second showDialog call made before that task runs is
     * not blocked by it.
     */
    private boolean dialogShown = false;

    private AdTemplate mAdTemplate;

    /**
     * All three checks must hold: the coupon setting is on for this ad, product info exists, and
     * its coupon list is not empty.
     */
    private static boolean isCouponEligible(AdInfo adInfo) {
        AdProductInfo productInfo = AdInfoHelper.getProductInfo(adInfo);
        return RewardConfigHelper.isCouponEnabled(adInfo)
                && productInfo != null
                && !productInfo.isCouponListEmpty();
    }

    @Override
    public final void onBind() {
        super.onBind();
        mAdTemplate = ((BaseCallerContext) mCallerContext).mAdTemplate;
    }

    @Override
    public final void onCouponActionClick() {
        // Invoked after the fragment has already dismissed the dialog; the caller context handles
        // the click with the fixed arguments 1, 29 and 1.
        mCallerContext.handleAdClick(1, getContext(), 29, 1);
    }

    public final void showDialog() {
        Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + dialogShown);
        if (dialogShown) {
            return;
        }
        AdInfo adInfo = AdTemplateHelper.getAdInfo(mAdTemplate);
        // When the container is missing, nothing is shown and dialogShown stays false, so a later
        // call can try again.
        ViewGroup couponContainer = (ViewGroup) mCallerContext.mRootContainer.findViewById(R.id.ksad_reward_order_coupon_list);
        if (couponContainer == null) {
            return;
        }
        View anchorView = couponContainer;
        if (couponContainer.getChildCount() > 0) {
            anchorView = couponContainer.getChildAt(0);
        }
        final int[] position = ViewLocationUtils.getViewLocation(anchorView);
        // A null location for the anchor also skips the dialog, because the exit animation needs
        // real coordinates.
        if (isCouponEligible(adInfo) && position != null) {
            anchorView.post(new Runnable() {
                @Override
                public void run() {
                    Logger.d(StringDecoder.decode(""),
                            StringDecoder.decode("") + position[0] + StringDecoder.decode("") + position[1]);
                    CouponDialogFragment.showCouponDialog(getActivity(), mAdTemplate, CouponPresenter.this, position);
                    // The flag is set right after the show call, even when showCouponDialog
                    // returned early because the activity was null.
                    dialogShown = true;
                }
            });
        }
    }
}
