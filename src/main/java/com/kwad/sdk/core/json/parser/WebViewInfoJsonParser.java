/*
 * Converts a web view info record holding one integer value to and from JSON. parseJson reads it
 * with optInt, so a missing or non-numeric entry becomes 0. toJson writes it only when non-zero,
 * so 0 and absent round-trip to each other.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebViewInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((WebViewInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonFields((WebViewInfo) model, jSONObject);
    }

    private static void parseFields(WebViewInfo info, JSONObject jSONObject) {
        // A null input returns early and leaves value as it was.
        if (jSONObject == null) {
            return;
        }
        info.value = jSONObject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject toJsonFields(WebViewInfo info, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = info.value;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), i);
        }
        return jSONObject;
    }
}
