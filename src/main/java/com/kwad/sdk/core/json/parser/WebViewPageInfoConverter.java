/*
 * Converts the url, title and boolean flag of a WebViewPageInfo to and from a JSONObject. Decoding
 * overwrites all three, giving "" for a missing string and false for a missing flag. Encoding
 * writes the strings only when they are non-empty and the flag only when it is true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebViewPageInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        decodeFields((WebViewPageInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return encodeFields((WebViewPageInfo) model, json);
    }

    private static void decodeFields(WebViewPageInfo pageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        pageInfo.url = json.optString(StringDecoder.decode(""));
        // optString yields "null" for a JSON null; keep an empty string instead
        if (JSONObject.NULL.toString().equals(pageInfo.url)) {
            pageInfo.url = "";
        }
        pageInfo.title = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(pageInfo.title)) {
            pageInfo.title = "";
        }
        // optBoolean also accepts the strings "true" and "false" in any case, while a number such
        // as 1 reads as false.
        pageInfo.flag = json.optBoolean(StringDecoder.decode(""));
    }

    private static JSONObject encodeFields(WebViewPageInfo pageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (pageInfo.url != null && !pageInfo.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), pageInfo.url);
        }
        if (pageInfo.title != null && !pageInfo.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), pageInfo.title);
        }
        // A false flag is left out, so a reader must treat the missing key as false, as
        // decodeFields does.
        if (pageInfo.flag) {
            JsonUtils.putValue(json, StringDecoder.decode(""), pageInfo.flag);
        }
        return json;
    }
}
