package com.kwad.sdk.widget;

/** Stand-in for the ad SDK's KSFrameLayout (not in the tree): only what the SDK's files here use. */
public class KSFrameLayout {
}
