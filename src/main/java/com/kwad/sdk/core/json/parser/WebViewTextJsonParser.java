/*
 * Maps the single text field of a WebViewText to and from a JSONObject through the JsonParser
 * interface, with the key supplied by StringDecoder.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.data.model.WebViewText;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebViewTextJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        parseFields((WebViewText) jsonObject, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return toFields((WebViewText) jsonObject, json);
    }

    private static void parseFields(WebViewText webViewText, JSONObject json) {
        // A null json leaves the current text unchanged.
        if (json == null) {
            return;
        }
        webViewText.text = json.optString(StringDecoder.decrypt(""));
        // optString gives "" for a missing key and "null" for a JSON null, and both end up stored
        // as "".
        if (JSONObject.NULL.toString().equals(webViewText.text)) {
            webViewText.text = "";
        }
    }

    private static JSONObject toFields(WebViewText webViewText, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // An empty or null text is not written, so it reads back as "" on the next parse.
        if (webViewText.text != null && !webViewText.text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), webViewText.text);
        }
        return json;
    }
}
