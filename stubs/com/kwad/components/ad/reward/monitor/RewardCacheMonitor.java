package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;

/** Stand-in for the ad SDK's reward-cache monitor (not in the tree): logs each report. */
public final class RewardCacheMonitor {
    public static void report(AdTemplate adTemplate, boolean preloaded, AdVideoPreCacheConfig config) {
        Logger.d("RewardCacheMonitor", "preloaded=" + preloaded);
    }
}
