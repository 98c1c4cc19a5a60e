package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's interstitial reporter (not in the tree): logs each cache report. */
public final class InterstitialReporter {
    private static final InterstitialReporter INSTANCE = new InterstitialReporter();

    public static InterstitialReporter getInstance() {
        return INSTANCE;
    }

    public void reportCacheStart(AdTemplate adTemplate) {
        Logger.d("InterstitialReporter", "cacheStart");
    }

    public void reportCacheFailed(AdTemplate adTemplate, String msg) {
        Logger.d("InterstitialReporter", "cacheFailed " + msg);
    }
}
