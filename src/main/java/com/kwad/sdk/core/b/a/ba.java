/*
 * Converts the app information model in jshandler ar.b between its fields and a JSONObject, keyed
 * by strings from StringDecoder.decode. The public a and b cast the incoming model to that class
 * and delegate to private static methods. The reader pulls each string with optString and turns a
 * JSON null into "", and it pulls versionCode and WX with optInt and optLong. The writer adds only
 * strings that are non-null and non-empty, and only numbers that are non-zero.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ba implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((com.kwad.components.core.webview.jshandler.ar.b) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((com.kwad.components.core.webview.jshandler.ar.b) model, jSONObject);
    }

    /**
     * Does nothing when the JSON is null, leaving the model's previous values.
     */
    private static void a(com.kwad.components.core.webview.jshandler.ar.b appInfoData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // a JSON null comes back from optString as "null"; keep it as an empty string
        appInfoData.appName = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfoData.appName)) {
            appInfoData.appName = "";
        }
        appInfoData.Wl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfoData.Wl)) {
            appInfoData.Wl = "";
        }
        appInfoData.version = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfoData.version)) {
            appInfoData.version = "";
        }
        // versionCode is read as an int and WX as a long; both become 0 when the key is missing or
        // the value is not a number.
        appInfoData.versionCode = jSONObject.optInt(StringDecoder.decode(""));
        appInfoData.WX = jSONObject.optLong(StringDecoder.decode(""));
        appInfoData.Wn = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfoData.Wn)) {
            appInfoData.Wn = "";
        }
        appInfoData.url = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfoData.url)) {
            appInfoData.url = "";
        }
        appInfoData.icon = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfoData.icon)) {
            appInfoData.icon = "";
        }
        appInfoData.pW = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfoData.pW)) {
            appInfoData.pW = "";
        }
    }

    /**
     * Adds keys to the given JSONObject, or to a new one when null is passed, and returns that
     * object.
     */
    private static JSONObject b(com.kwad.components.core.webview.jshandler.ar.b appInfoData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A null or "" appName writes nothing; reading that JSON back gives "", since optString
        // falls back to an empty string for a missing key.
        if (appInfoData.appName != null && !appInfoData.appName.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), appInfoData.appName);
        }
        if (appInfoData.Wl != null && !appInfoData.Wl.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), appInfoData.Wl);
        }
        if (appInfoData.version != null && !appInfoData.version.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), appInfoData.version);
        }
        // Zero numbers are left out in the same way as empty strings. For example, versionCode 0
        // and WX 0 add no keys, and the reader turns those missing keys back into 0 and 0L.
        if (appInfoData.versionCode != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), appInfoData.versionCode);
        }
        if (appInfoData.WX != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), appInfoData.WX);
        }
        if (appInfoData.Wn != null && !appInfoData.Wn.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), appInfoData.Wn);
        }
        if (appInfoData.url != null && !appInfoData.url.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), appInfoData.url);
        }
        if (appInfoData.icon != null && !appInfoData.icon.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), appInfoData.icon);
        }
        if (appInfoData.pW != null && !appInfoData.pW.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), appInfoData.pW);
        }
        return jSONObject;
    }
}
