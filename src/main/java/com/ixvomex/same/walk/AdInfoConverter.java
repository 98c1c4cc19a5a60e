package com.ixvomex.same.walk;

import com.kwad.sdk.core.response.model.AdInfo;
import com.milavia.ad.sdk.internal.api.ripper.RippedAd;

/** The digest of a Kuaishou ad that the ad aggregator's ripper keeps: who advertises what, and where it leads. */
public final class AdInfoConverter {
    private AdInfoConverter() {
    }

    public static RippedAd convert(AdInfo info) {
        return toRippedAd(info);
    }

    public static RippedAd toRippedAd(AdInfo info) {
        RippedAd ad = new RippedAd();
        AdInfo.AdBaseInfo base = info.adBaseInfo;
        if (base != null) {
            ad.id = String.valueOf(base.creativeId);
            ad.description = base.adDescription;
            ad.appName = base.appName;
            ad.appPackageName = base.appPackageName;
            ad.iconUrl = base.appIconUrl;
            ad.corporation = base.corporationName;
        }
        AdInfo.AdConversionInfo conversion = info.adConversionInfo;
        if (conversion != null) {
            ad.landingPageUrl = conversion.h5Url;
            ad.deepLinkUrl = conversion.deeplinkUrl;
            ad.appDownloadUrl = conversion.appDownloadUrl;
        }
        return ad;
    }
}
