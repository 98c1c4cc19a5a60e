package com.kwad.sdk.core.response.info;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's scene accessors (not in the tree): read from the ad's own fields. */
public final class AdSceneHelper {
    public static String getLiveStreamUrl(AdInfo adInfo) {
        return adInfo.adBaseInfo == null ? null : adInfo.adBaseInfo.liveStreamId;
    }

    public static AdMatrixInfo.MerchantLiveReservationInfo getMerchantLiveReservationInfo(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        return adInfo.adMatrixInfo == null || adInfo.adMatrixInfo.adDataV2 == null ? null
                : adInfo.adMatrixInfo.adDataV2.merchantLiveReservationInfo;
    }

    public static String getTemplateId(AdTemplate adTemplate) {
        return String.valueOf(AdTemplateHelper.getTemplateId(adTemplate));
    }
}
