package com.kwad.sdk.core.webview;

import com.kwad.sdk.core.response.model.AdInfo;

/** Stand-in for the ad SDK's card page data (not in the tree): the ad a card shows. */
public class AdWebData {
    public AdInfo adInfo;
}
