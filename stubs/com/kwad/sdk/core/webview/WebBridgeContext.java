package com.kwad.sdk.core.webview;

import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's web-card bridge context (not in the tree): the ad the page shows. */
public class WebBridgeContext {
    public AdTemplate mAdTemplate;
}
