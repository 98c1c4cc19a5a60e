package com.kwad.sdk.commercial;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;

/** Stand-in for the ad SDK's business-type lookup (not in the tree): the log business of an ad style. */
public final class BusinessTypes {
    public static BusinessType fromAdStyle(int adStyle) {
        switch (adStyle) {
            case 2:
                return BusinessType.AD_REWARD;
            case 10000:
                return BusinessType.AD_NATIVE;
            default:
                return BusinessType.DEFAULT;
        }
    }

    public static BusinessType fromTemplate(AdTemplate adTemplate) {
        return adTemplate == null ? BusinessType.DEFAULT : fromAdStyle(adTemplate.adStyle);
    }
}
