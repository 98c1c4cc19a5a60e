package com.kwad.sdk.core.response.info;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's template accessors (not in the tree): reads the template's own fields. */
public final class AdTemplateHelper {
    public static AdInfo getAdInfo(AdTemplate adTemplate) {
        if (adTemplate != null && adTemplate.adInfoList != null && !adTemplate.adInfoList.isEmpty()) {
            return adTemplate.adInfoList.get(0);
        }
        return new AdInfo();
    }

    public static long getPosId(AdTemplate adTemplate) {
        return adTemplate.posId;
    }

    public static long getTemplateId(AdTemplate adTemplate) {
        AdInfo adInfo = getAdInfo(adTemplate);
        return adInfo.adBaseInfo == null ? 0 : adInfo.adBaseInfo.creativeId;
    }

    public static int getEcpm(AdTemplate adTemplate) {
        AdInfo adInfo = getAdInfo(adTemplate);
        return adInfo.adBaseInfo == null ? 0 : adInfo.adBaseInfo.ecpm;
    }

    public static long getPhotoId(AdTemplate adTemplate) {
        return getTemplateId(adTemplate);
    }

    public static int getAdStyle(AdTemplate adTemplate) {
        return adTemplate.adStyle;
    }

    public static int getContentType(AdTemplate adTemplate) {
        return adTemplate.contentType;
    }
}
