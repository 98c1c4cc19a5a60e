/*
 * Maps the url, title and params strings of a WebViewParams to and from JSON keys. Every field
 * takes the same steps: on decode, optString and then the text "null" replaced by "", and on
 * encode, a skip when the value is null or empty. As a result decoding never leaves a field null,
 * and encoding a freshly decoded object drops the same keys that were missing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.data.WebViewParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebViewParamsConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        decodeFields((WebViewParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return encodeFields((WebViewParams) model, json);
    }

    private static void decodeFields(WebViewParams webViewParams, JSONObject json) {
        if (json == null) {
            return;
        }
        webViewParams.url = json.optString(StringDecoder.decode(""));
        // optString yields "null" for a JSON null; keep an empty string instead
        if (JSONObject.NULL.toString().equals(webViewParams.url)) {
            webViewParams.url = "";
        }
        webViewParams.title = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webViewParams.title)) {
            webViewParams.title = "";
        }
        // params is stored as plain text, so if the value at its key is a JSON object, optString
        // keeps that object's serialized text rather than parsing it.
        webViewParams.params = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webViewParams.params)) {
            webViewParams.params = "";
        }
    }

    /**
     * Given a null json, this creates and returns a new object; otherwise it adds the fields to
     * the caller's object, which is also the return value.
     */
    private static JSONObject encodeFields(WebViewParams webViewParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (webViewParams.url != null && !webViewParams.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewParams.url);
        }
        if (webViewParams.title != null && !webViewParams.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewParams.title);
        }
        if (webViewParams.params != null && !webViewParams.params.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewParams.params);
        }
        return json;
    }
}
