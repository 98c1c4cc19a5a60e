package com.kwad.sdk.components;

/** Stand-in for the ad SDK's extra-parameter component (not in the tree): what the host adds to device info. */
public interface ExtraParamComponent {
    String getExtraParam();
}
