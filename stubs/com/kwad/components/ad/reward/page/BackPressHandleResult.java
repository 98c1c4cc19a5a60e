package com.kwad.components.ad.reward.page;

/** Stand-in for the ad SDK's BackPressHandleResult (not in the tree): only what the SDK's files here use. */
public class BackPressHandleResult {
}
