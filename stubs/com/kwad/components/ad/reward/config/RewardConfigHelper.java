package com.kwad.components.ad.reward.config;

/** Stand-in for the ad SDK's RewardConfigHelper (not in the tree): only what the SDK's files here use. */
public class RewardConfigHelper {
}
