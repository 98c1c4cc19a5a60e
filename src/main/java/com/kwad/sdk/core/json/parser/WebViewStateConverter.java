/*
 * Serialises a WebViewState's integer state and boolean active flag, and reads every field back
 * with defaults of 0 and false when keys are missing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebViewStateConverter implements JsonParser {
    @Override
    public final void fillFromJson(JsonModel model, JSONObject jsonObject) {
        fillFromJson((com.kwad.components.core.webview.bridge.model.WebViewState) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((com.kwad.components.core.webview.bridge.model.WebViewState) model, jsonObject);
    }

    private static void fillFromJson(com.kwad.components.core.webview.bridge.model.WebViewState json, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        json.state = jsonObject.optInt(StringDecoder.decode(""));
        // optBoolean also accepts the strings "true" and "false"; anything else yields false.
        json.active = jsonObject.optBoolean(StringDecoder.decode(""));
    }

    private static JSONObject toJson(com.kwad.components.core.webview.bridge.model.WebViewState json, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Default values are skipped: state 0 and active false add no key, and a later fill
        // restores them from the missing keys. For example, state 3 with active false writes only
        // the state key.
        if (json.state != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.state);
        }
        if (json.active) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.active);
        }
        return jsonObject;
    }
}
