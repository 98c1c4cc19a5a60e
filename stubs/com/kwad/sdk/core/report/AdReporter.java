package com.kwad.sdk.core.report;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's ad-event reporter (not in the tree): the ad server is not rebuilt, so each event is logged. */
public final class AdReporter {
    public static void reportRewardVerified(AdTemplate adTemplate, boolean neoScan) {
        Logger.d("AdReporter", "rewardVerified llsid=" + (adTemplate == null ? 0 : adTemplate.llsid) + " neoScan=" + neoScan);
    }
}
