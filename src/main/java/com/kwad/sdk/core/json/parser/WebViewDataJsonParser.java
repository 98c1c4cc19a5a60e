/*
 * Converts a WebViewConfigExtra between the model and a JSONObject. The model holds an int type, a
 * text value and a nested bounds object. The bounds object parses itself through its own parseJson
 * and is written back through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.bridge.model.WebViewConfigExtra;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebViewDataJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        parseFields((WebViewConfigExtra) jsonObject, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return toFields((WebViewConfigExtra) jsonObject, json);
    }

    private static void parseFields(WebViewConfigExtra WebViewConfigExtra, JSONObject json) {
        if (json == null) {
            return;
        }
        WebViewConfigExtra.typeValue = json.optInt(StringDecoder.decrypt(""));
        WebViewConfigExtra.textValue = json.optString(StringDecoder.decrypt(""));
        // optString returns "null" for a JSON null, and this check maps it, like a literal "null",
        // to the empty string.
        if (JSONObject.NULL.toString().equals(WebViewConfigExtra.textValue)) {
            WebViewConfigExtra.textValue = "";
        }
        // A new bounds instance replaces any earlier one on every parse. It receives whatever
        // optJSONObject returns, which is null when the key is missing or holds a non-object.
        WebViewConfigExtra.bounds = new com.kwad.sdk.core.webview.d.b.b();
        WebViewConfigExtra.bounds.parseJson(json.optJSONObject(StringDecoder.decrypt("")));
    }

    private static JSONObject toFields(WebViewConfigExtra WebViewConfigExtra, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (WebViewConfigExtra.typeValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), WebViewConfigExtra.typeValue);
        }
        if (WebViewConfigExtra.textValue != null && !WebViewConfigExtra.textValue.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), WebViewConfigExtra.textValue);
        }
        // The bounds object is passed on with no null or empty check, unlike the scalar fields
        // above.
        JsonUtils.putJsonModel(json, StringDecoder.decrypt(""), WebViewConfigExtra.bounds);
        return json;
    }
}
