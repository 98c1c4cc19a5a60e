package com.kwad.components.ad.reward.widget;

/** Stand-in for the ad SDK's RewardViewModel (not in the tree): only what the SDK's files here use. */
public class RewardViewModel {
}
