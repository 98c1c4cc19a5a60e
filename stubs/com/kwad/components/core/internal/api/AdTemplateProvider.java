package com.kwad.components.core.internal.api;

import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's ad-object contract (not in the tree): an ad that holds its template. */
public interface AdTemplateProvider {
    AdTemplate getAdTemplate();
}
