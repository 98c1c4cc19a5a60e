package com.kwad.components.ad.reward.titlebar;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.report.ReportParams;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

/** Stand-in for the ad SDK's web-card action reporter (not in the tree): logs each action report. */
public final class WebCardReporter {
    public static void report(boolean isMonitor, AdTemplate adTemplate, JSONObject params, ReportParams reportParams) {
        Logger.d("WebCardReporter", "action monitor=" + isMonitor + " duration=" + (reportParams == null ? 0 : reportParams.playDuration));
    }
}
