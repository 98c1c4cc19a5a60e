/*
 * Converts the splash slide settings model between JSON and its fields, using the same
 * cast-and-forward pattern as the other d_2 adapters. Parsing reads two strings, two ints and a
 * nested download-texts object. Serializing writes each scalar only when it is non-empty or
 * nonzero, and always passes the nested object to t.a.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.t;

import org.json.JSONObject;

public final class ja implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((AdMatrixInfo.SplashSlideInfo) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((AdMatrixInfo.SplashSlideInfo) model, jSONObject);
    }

    /**
     * A null object leaves the model unchanged. Otherwise missing keys become empty strings or 0,
     * and JSON null strings are mapped to empty strings.
     */
    private static void a(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        splashSlideInfo.title = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(splashSlideInfo.title)) {
            splashSlideInfo.title = "";
        }
        splashSlideInfo.subtitle = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(splashSlideInfo.subtitle)) {
            splashSlideInfo.subtitle = "";
        }
        splashSlideInfo.style = jSONObject.optInt(com.ixvomex.same.walk.StringDecoder.decode(""));
        splashSlideInfo.convertDistance = jSONObject.optInt(com.ixvomex.same.walk.StringDecoder.decode(""));
        // downloadTexts is always replaced by a new instance, so it is non-null after any parse of
        // a non-null object; its nested JSON may be null when the key is absent.
        splashSlideInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashSlideInfo.downloadTexts.parseJson(jSONObject.optJSONObject(com.ixvomex.same.walk.StringDecoder.decode("")));
    }

    /**
     * Creates the JSON object when null and returns it. Empty strings and zero ints are left out,
     * since they parse back to the same defaults.
     */
    private static JSONObject b(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (splashSlideInfo.title != null && !splashSlideInfo.title.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), splashSlideInfo.title);
        }
        if (splashSlideInfo.subtitle != null && !splashSlideInfo.subtitle.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), splashSlideInfo.subtitle);
        }
        if (splashSlideInfo.style != 0) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), splashSlideInfo.style);
        }
        if (splashSlideInfo.convertDistance != 0) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), splashSlideInfo.convertDistance);
        }
        // The nested texts are always written, regardless of their content.
        t.a(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), splashSlideInfo.downloadTexts);
        return jSONObject;
    }
}
