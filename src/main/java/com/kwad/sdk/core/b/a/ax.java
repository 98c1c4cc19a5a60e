/*
 * Copies an AnrReason's three string fields, mTag, mShortMsg and mLongMsg, between the object and
 * a JSONObject under keys from StringDecoder.decode. The overridden a and b cast the incoming
 * model to AnrReason and hand off to private static versions. Reading leaves the object untouched
 * when the JSON is null. Writing starts a new JSONObject only when none is passed in.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ax implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((AnrReason) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((AnrReason) model, jSONObject);
    }

    private static void a(AnrReason anrReason, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // a JSON null comes back from optString as "null"; keep it as an empty string
        anrReason.mTag = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(anrReason.mTag)) {
            anrReason.mTag = "";
        }
        anrReason.mShortMsg = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(anrReason.mShortMsg)) {
            anrReason.mShortMsg = "";
        }
        anrReason.mLongMsg = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(anrReason.mLongMsg)) {
            anrReason.mLongMsg = "";
        }
    }

    private static JSONObject b(AnrReason anrReason, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are skipped. This matches the read side, where a missing key
        // gives "" from optString, so an empty mTag round-trips as "" without ever being written
        // out.
        if (anrReason.mTag != null && !anrReason.mTag.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), anrReason.mTag);
        }
        if (anrReason.mShortMsg != null && !anrReason.mShortMsg.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), anrReason.mShortMsg);
        }
        if (anrReason.mLongMsg != null && !anrReason.mLongMsg.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), anrReason.mLongMsg);
        }
        return jSONObject;
    }
}
