package com.kwad.components.ad.reward.presenter;

/** Stand-in for the ad SDK's b_2 (not in the tree): only what the SDK's files here use. */
public class b_2 {
}
