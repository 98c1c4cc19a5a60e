package com.kwad.components.ad.reward.interaction;

/** Stand-in for the reward page's reward-info listener (not in the tree): told each reward info the page sends. */
public interface RewardInfoListener {
    void onRewardInfo(RewardInfo info);
}
