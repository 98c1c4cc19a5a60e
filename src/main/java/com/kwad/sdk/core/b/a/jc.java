/*
 * Maps a SplashWebMonitorInfo to and from JSON, covering three text fields (event, url, sceneId),
 * two int fields and one long. The public a and b accept the generic model type, cast it, and hand
 * off to private static helpers, so a model of another type fails the cast with
 * ClassCastException. Reading and writing mirror each other: fields at zero or "" are left out
 * when writing, and a missing key reads back as 0 or "", so default values survive a round trip.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class jc implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((SplashWebMonitorInfo) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((SplashWebMonitorInfo) model, jSONObject);
    }

    /**
     * Fills the model in place from the JSON; a null object returns at once and leaves every field
     * as it was. Keys that are missing or hold the wrong type read as "" for strings and 0 for
     * numbers.
     */
    private static void a(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        splashWebMonitorInfo.event = jSONObject.optString(StringDecoder.decode(""));
        // optString turns a JSON null into the text "null"; this check maps it back to "", and a
        // real string "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.event)) {
            splashWebMonitorInfo.event = "";
        }
        splashWebMonitorInfo.status = jSONObject.optInt(StringDecoder.decode(""));
        splashWebMonitorInfo.url = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.url)) {
            splashWebMonitorInfo.url = "";
        }
        splashWebMonitorInfo.sceneId = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.sceneId)) {
            splashWebMonitorInfo.sceneId = "";
        }
        splashWebMonitorInfo.durationMs = jSONObject.optLong(StringDecoder.decode(""));
        splashWebMonitorInfo.timeType = jSONObject.optInt(StringDecoder.decode(""));
    }

    /**
     * Writes into the given object and returns it, or uses a fresh one when null is passed. Each
     * field is written only when non-null, non-empty or non-zero, so a durationMs of 0 adds no
     * key.
     */
    private static JSONObject b(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (splashWebMonitorInfo.event != null && !splashWebMonitorInfo.event.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), splashWebMonitorInfo.event);
        }
        if (splashWebMonitorInfo.status != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), splashWebMonitorInfo.status);
        }
        if (splashWebMonitorInfo.url != null && !splashWebMonitorInfo.url.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), splashWebMonitorInfo.url);
        }
        if (splashWebMonitorInfo.sceneId != null && !splashWebMonitorInfo.sceneId.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), splashWebMonitorInfo.sceneId);
        }
        if (splashWebMonitorInfo.durationMs != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), splashWebMonitorInfo.durationMs);
        }
        if (splashWebMonitorInfo.timeType != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), splashWebMonitorInfo.timeType);
        }
        return jSONObject;
    }
}
