/*
 * Reads and writes a WebViewConfig: enable and cache flags, mode, type and style ints, a timeout,
 * a creative id, a URL, a report flag and a nested WebViewConfigExtra. The JsonParser methods cast
 * the model and delegate to typed private overloads. Fields read with a decoded default (timeout,
 * needReport, creativeId, adStyle) and the extra model are written back unconditionally. The
 * remaining fields are written only when non-zero, true or non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.WebViewConfigHandler.WebViewConfig;
import com.kwad.sdk.core.webview.bridge.model.WebViewConfigExtra;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebViewConfigJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((WebViewConfig) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((WebViewConfig) model, jsonObject);
    }

    private static void parseJson(WebViewConfig webViewConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean is false when the key is missing or the value is neither a boolean nor the
        // text "true" or "false" in any case.
        webViewConfig.enabled = jsonObject.optBoolean(StringDecoder.decode(""));
        webViewConfig.mode = jsonObject.optInt(StringDecoder.decode(""));
        webViewConfig.type = jsonObject.optInt(StringDecoder.decode(""));
        webViewConfig.timeout = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        // A fresh WebViewConfigExtra is created before each parse, and it receives null from
        // optJSONObject when the key is absent or does not hold an object.
        webViewConfig.extra = new WebViewConfigExtra();
        webViewConfig.extra.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        // new Boolean gives true only for the text "true" in any case and never throws, unlike the
        // Integer and Long defaults, which throw NumberFormatException on non-numeric text.
        webViewConfig.needReport = jsonObject.optBoolean(StringDecoder.decode(""), new Boolean(StringDecoder.decode("")).booleanValue());
        webViewConfig.creativeId = jsonObject.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
        webViewConfig.url = jsonObject.optString(StringDecoder.decode(""));
        if (jsonObject.NULL.toString().equals(webViewConfig.url)) {
            webViewConfig.url = "";
        }
        webViewConfig.showStyle = jsonObject.optInt(StringDecoder.decode(""));
        webViewConfig.adStyle = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        webViewConfig.noCache = jsonObject.optBoolean(StringDecoder.decode(""));
    }

    private static JSONObject toJson(WebViewConfig webViewConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (webViewConfig.enabled) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), webViewConfig.enabled);
        }
        if (webViewConfig.mode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), webViewConfig.mode);
        }
        if (webViewConfig.type != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), webViewConfig.type);
        }
        // Written without a check so that a zero timeout is kept rather than replaced by the parse
        // default on the next read; needReport, creativeId and adStyle follow the same rule.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), webViewConfig.timeout);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), webViewConfig.extra);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), webViewConfig.needReport);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), webViewConfig.creativeId);
        if (webViewConfig.url != null && !webViewConfig.url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), webViewConfig.url);
        }
        if (webViewConfig.showStyle != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), webViewConfig.showStyle);
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), webViewConfig.adStyle);
        if (webViewConfig.noCache) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), webViewConfig.noCache);
        }
        return jsonObject;
    }
}
