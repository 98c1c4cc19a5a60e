package com.kwad.sdk.device.screen;

/** Stand-in for the ad SDK's ScreenUtils (not in the tree): only what the SDK's files here use. */
public class ScreenUtils {
}
