package com.kwad.components.ad.reward.j;

import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.core.report.j;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

/** Stand-in for the reward page's obfuscated click report (not in the tree): a = an ad click, reported. */
public final class b {
    public static void a(AdTemplate adTemplate, String source, String type, j params, JSONObject extData) {
        AdReportManager.reportAdClick(adTemplate, extData, params);
    }
}
