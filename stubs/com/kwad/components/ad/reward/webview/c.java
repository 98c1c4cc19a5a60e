package com.kwad.components.ad.reward.webview;

/** Stand-in for the ad SDK's c (not in the tree): only what the SDK's files here use. */
public interface c {
}
