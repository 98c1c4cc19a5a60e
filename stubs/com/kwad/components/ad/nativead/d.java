package com.kwad.components.ad.nativead;

import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's obfuscated native ad (not in the tree): the ad handed to the app for one template. */
public class d {
    private final AdTemplate adTemplate;

    public d(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
