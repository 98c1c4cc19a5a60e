package com.kwad.components.ad.reward.presenter.f;

/** Stand-in for the ad SDK's g (not in the tree): only what the SDK's files here use. */
public class g {
}
