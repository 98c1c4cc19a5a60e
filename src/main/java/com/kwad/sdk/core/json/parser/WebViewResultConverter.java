/*
 * Converts a WebViewHandler.Result, made of status, errorCode and errorMsg, to and from JSON under
 * decoded keys. Reading resets all three fields from the input, and writing emits only the fields
 * that differ from 0 or the empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebViewResultConverter implements JsonParser {
    @Override
    public final void fillFromJson(JsonModel model, JSONObject jsonObject) {
        fillFromJson((com.kwad.components.core.webview.bridge.handler.WebViewHandler.Result) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((com.kwad.components.core.webview.bridge.handler.WebViewHandler.Result) model, jsonObject);
    }

    private static void fillFromJson(com.kwad.components.core.webview.bridge.handler.WebViewHandler.Result json, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Absent or non-numeric codes become 0.
        json.status = jsonObject.optInt(StringDecoder.decode(""));
        json.errorCode = jsonObject.optInt(StringDecoder.decode(""));
        json.errorMsg = jsonObject.optString(StringDecoder.decode(""));
        // A JSON null message comes through optString as the text "null" and is stored as an empty
        // string instead.
        if (JSONObject.NULL.toString().equals(json.errorMsg)) {
            json.errorMsg = "";
        }
    }

    private static JSONObject toJson(com.kwad.components.core.webview.bridge.handler.WebViewHandler.Result json, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Omitted zero and empty values read back as 0 and "", so a result with status 0,
        // errorCode 0 and no message adds no keys here.
        if (json.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.status);
        }
        if (json.errorCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.errorCode);
        }
        if (json.errorMsg != null && !json.errorMsg.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.errorMsg);
        }
        return jsonObject;
    }
}
