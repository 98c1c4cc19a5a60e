package com.kwad.sdk.core.response.info;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's obfuscated template accessor (not in the tree): dl = the template's ad info. */
public final class e {
    public static AdInfo dl(AdTemplate adTemplate) {
        return AdTemplateHelper.getAdInfo(adTemplate);
    }
}
