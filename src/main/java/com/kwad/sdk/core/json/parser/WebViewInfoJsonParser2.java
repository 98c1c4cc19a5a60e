/*
 * Converts a web view info model's single int value to and from a JSONObject under one decoded
 * key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebViewInfoJsonParser2 implements JsonParser {
    /**
     * Null json leaves value unchanged; a missing or non-numeric key reads as 0.
     */
    private static void readWebViewInfo(WebViewInfo info, JSONObject json) {
        if (json == null) {
            return;
        }

        info.value = json.optInt( StringDecoder.decode(""));
    }

    /**
     * A value of 0 is not written, and it reads back as 0 anyway since optInt defaults to zero;
     * e.g. value 3 yields one key holding 3.
     */
    private static JSONObject writeWebViewInfo(WebViewInfo info, JSONObject json) {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }

        if (info.value != 0) {
            JsonUtils.putValue(result,  StringDecoder.decode(""), info.value);
        }

        return result;
    }

    @Override
    public final void parseFromJson(JsonModel model, JSONObject json) {
        readWebViewInfo((WebViewInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeWebViewInfo((WebViewInfo) model, json);
    }
}
