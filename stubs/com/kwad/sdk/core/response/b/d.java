package com.kwad.sdk.core.response.b;

import com.kwad.sdk.core.response.info.AdInfoHelper;
import com.kwad.sdk.core.response.info.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's obfuscated text accessors (not in the tree): cZ = the ad's action text. */
public final class d {
    public static String cZ(AdTemplate adTemplate) {
        return AdInfoHelper.getActionDescription(AdTemplateHelper.getAdInfo(adTemplate));
    }
}
