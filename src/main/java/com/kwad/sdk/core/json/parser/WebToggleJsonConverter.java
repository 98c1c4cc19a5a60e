/*
 * Moves ToggleInfo's enabled flag between the model and a JSONObject for JsonParser, keyed by
 * StringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.ToggleInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebToggleJsonConverter implements JsonParser {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseToggleInfo((ToggleInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildToggleInfoJson((ToggleInfo) jsonModel, jSONObject);
    }

    private static void parseToggleInfo(ToggleInfo toggleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean yields false for a missing key and accepts true either as a boolean or as the
        // string "true" in any letter case.
        toggleInfo.enabled = jSONObject.optBoolean(StringDecoder.decode(""));
    }

    private static JSONObject buildToggleInfoJson(ToggleInfo toggleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written. false is left out and reads back as false, and the given object,
        // or a new one when null, is returned.
        if (toggleInfo.enabled) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), toggleInfo.enabled);
        }
        return jSONObject;
    }
}
