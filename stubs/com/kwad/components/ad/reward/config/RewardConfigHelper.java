package com.kwad.components.ad.reward.config;

import com.kwad.sdk.core.response.model.AdInfo;

/** Stand-in for the reward page's config accessors (not in the tree): read from RewardConfig's items. */
public final class RewardConfigHelper {
    public static boolean isCouponEnabled(AdInfo adInfo) {
        return RewardConfig.couponEnabled.getValue();
    }

    public static long getCouponDialogDuration() {
        return RewardConfig.couponDialogDurationMs.getValue();
    }
}
