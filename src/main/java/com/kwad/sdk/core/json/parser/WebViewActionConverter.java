/*
 * Reads and writes three text fields and one int of a WebViewAction through a JSONObject. Decoding
 * fills every field and turns absent keys into "" or 0. Encoding writes only non-empty strings and
 * a nonzero count, so the two undo each other for values that decoding produced. The model must be
 * a WebViewAction, or the cast in either public method throws.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.data.WebViewAction;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebViewActionConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        decodeFields((WebViewAction) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return encodeFields((WebViewAction) model, json);
    }

    private static void decodeFields(WebViewAction webViewAction, JSONObject json) {
        if (json == null) {
            return;
        }
        webViewAction.text1 = json.optString(StringDecoder.decode(""));
        // optString yields "null" for a JSON null; keep an empty string instead
        if (JSONObject.NULL.toString().equals(webViewAction.text1)) {
            webViewAction.text1 = "";
        }
        // As with text1, a missing key gives "" from optString, and a JSON null gives "null"
        // before the replacement.
        webViewAction.text2 = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webViewAction.text2)) {
            webViewAction.text2 = "";
        }
        // count is 0 when the key is missing, and a boolean value also gives 0 because it is
        // neither a number nor a numeric string.
        webViewAction.count = json.optInt(StringDecoder.decode(""));
        webViewAction.text3 = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webViewAction.text3)) {
            webViewAction.text3 = "";
        }
    }

    private static JSONObject encodeFields(WebViewAction webViewAction, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The null check comes before equals because a WebViewAction that was never decoded may
        // still hold null strings.
        if (webViewAction.text1 != null && !webViewAction.text1.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewAction.text1);
        }
        if (webViewAction.text2 != null && !webViewAction.text2.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewAction.text2);
        }
        if (webViewAction.count != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewAction.count);
        }
        if (webViewAction.text3 != null && !webViewAction.text3.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewAction.text3);
        }
        return json;
    }
}
