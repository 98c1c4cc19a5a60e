package com.kwad.sdk.core.response.b;

import com.kwad.sdk.core.response.info.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's obfuscated matrix-info accessors (not in the tree): read from the ad's own fields. */
public final class b {
    private static AdMatrixInfo.AdDataV2 data(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        return adInfo.adMatrixInfo == null ? null : adInfo.adMatrixInfo.adDataV2;
    }

    /** The pre-landing card info. */
    public static AdMatrixInfo.PreLandingPageTKInfo cD(AdTemplate adTemplate) {
        AdMatrixInfo.AdDataV2 data = data(adTemplate);
        return data == null ? null : data.preLandingPageTKInfo;
    }

    /** The pre-landing card's template id (the model here carries none, so ""). */
    public static String cU(AdTemplate adTemplate) {
        return "";
    }

    /** Whether the ad's end card has a TK close button of its own. */
    public static boolean dH(AdInfo adInfo) {
        AdMatrixInfo.AdDataV2 data = adInfo.adMatrixInfo == null ? null : adInfo.adMatrixInfo.adDataV2;
        return data != null && data.rewardWebTaskCloseInfo != null;
    }
}
