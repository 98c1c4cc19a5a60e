package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

/** Stand-in for the ad SDK's obfuscated ad-event report (not in the tree): b = an event of a type, logged. */
public final class a {
    public static void b(AdTemplate adTemplate, int type, JSONObject extData) {
        AdReportManager.reportAdEvent(adTemplate, type, extData);
    }
}
