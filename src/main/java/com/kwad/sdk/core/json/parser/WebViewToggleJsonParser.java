/*
 * Maps a WebViewToggle to and from a JSON object holding one boolean, enabled. The public methods
 * cast the model and delegate to parse and serialize. A null source leaves enabled unchanged, and
 * an absent key reads as false.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewToggle;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebViewToggleJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parse((WebViewToggle) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return serialize((WebViewToggle) jsonModel, jSONObject);
    }

    private static void parse(WebViewToggle webViewToggle, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        webViewToggle.enabled = jSONObject.optBoolean(StringDecoder.decode(""));
    }

    // A false flag is left out of the output
    private static JSONObject serialize(WebViewToggle webViewToggle, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written. parse reads the absent key back as false, so the flag survives a
        // round trip.
        if (webViewToggle.enabled) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webViewToggle.enabled);
        }
        return jSONObject;
    }
}
