package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's reward-load monitor (not in the tree): the monitoring server is not rebuilt, so each step is logged. */
public final class RewardMonitor {
    private static void log(String step, Object detail) {
        Logger.d("RewardMonitor", step + " " + detail);
    }

    public static void reportLoadStart(boolean load, long posId) { log("loadStart", posId); }
    public static void reportRequestStart(boolean load, long posId) { log("requestStart", posId); }
    public static void reportRequestSuccess(boolean load, long posId) { log("requestSuccess", posId); }
    public static void reportDataLoaded(boolean load, AdTemplate t, int count, long start) { log("dataLoaded", count); }
    public static void reportCacheStart(boolean load, AdTemplate t) { log("cacheStart", t == null ? 0 : t.posId); }
    public static void reportLoadFinished(boolean load, AdTemplate t, int count, long start) { log("loadFinished", count); }
    public static void reportLoadError(boolean load, int code, String msg, long posId) { log("loadError", code + " " + msg); }
}
