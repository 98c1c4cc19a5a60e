/*
 * Converts the single int status of a WebViewStatus to and from a JSONObject, with the same
 * cast-and-forward structure as the other converters in this package.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebViewStatusConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        decodeFields((WebViewStatus) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return encodeFields((WebViewStatus) model, json);
    }

    private static void decodeFields(WebViewStatus webViewStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key or a non-numeric value sets status to 0, the same value that encodeFields
        // leaves out.
        webViewStatus.status = json.optInt(StringDecoder.decode(""));
    }

    private static JSONObject encodeFields(WebViewStatus webViewStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A status of 0 is not written, so an encoded 0 and an absent key read back the same way.
        if (webViewStatus.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewStatus.status);
        }
        return json;
    }
}
