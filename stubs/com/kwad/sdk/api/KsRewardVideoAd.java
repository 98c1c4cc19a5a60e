package com.kwad.sdk.api;

/** Stand-in for the ad SDK's public reward-video ad (not in the tree). */
public interface KsRewardVideoAd {
    interface RewardAdInteractionListener {
        void onRewardVerify();

        void onExtraRewardVerify(int extraRewardType);
    }
}
