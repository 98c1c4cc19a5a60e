package com.kwad.sdk.mvp;

import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's obfuscated presenter-shared state base (not in the tree): the ad the page shows. */
public class a {
    public AdTemplate mAdTemplate;
}
