package com.kwad.sdk.core.report;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's ad event reports (not in the tree): the ad server is not rebuilt, so each event is logged. */
public final class AdReportManager {
    private static void log(String event, AdTemplate adTemplate, Object detail) {
        Logger.d("AdReportManager", event + " llsid=" + (adTemplate == null ? 0 : adTemplate.llsid) + " " + detail);
    }

    public static void reportAdClick(AdTemplate t, Object extra, ReportParams params) { log("click", t, params == null ? null : params.elementType); }
    public static void reportAdEvent(AdTemplate t, int type, Object extra) { log("event", t, type); }
    public static void reportAppLaunched(AdTemplate t) { log("launched", t, null); }
    public static void reportFailure(AdTemplate t, String msg, int type, Object extra) { log("failure", t, type); }
    public static void reportSuccess(AdTemplate t, String msg, int type, Object extra) { log("success", t, type); }
    public static void reportInstallResult(AdTemplate t, int result) { log("installResult", t, result); }
    public static void reportInstallTipsAction(AdTemplate t, int action) { log("installTips", t, action); }
    public static void reportLaunchTipsAction(AdTemplate t, int action) { log("launchTips", t, action); }
}
