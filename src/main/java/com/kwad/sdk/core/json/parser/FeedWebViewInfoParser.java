/*
 * Moves a FeedWebViewInfo between the model and a JSONObject: three strings (event, url and
 * sceneId), the durationMs long and the timeType int. Parsing turns missing strings and the text
 * "null" into "", and missing numbers into 0. Serializing writes only the fields that differ from
 * those defaults, so an absent field and its default look the same after a round trip. The
 * JsonParser methods cast the model and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class FeedWebViewInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseWebViewInfo((FeedWebViewInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toWebViewInfoJson((FeedWebViewInfo) jsonModel, jsonObject);
    }

    private static void parseWebViewInfo(FeedWebViewInfo jsWebViewInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each string gets the same treatment: optString returns "" for a missing key, and the
        // following check replaces the text "null" with "".
        jsWebViewInfo.event = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(jsWebViewInfo.event)) {
            jsWebViewInfo.event = "";
        }
        jsWebViewInfo.url = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(jsWebViewInfo.url)) {
            jsWebViewInfo.url = "";
        }
        jsWebViewInfo.sceneId = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(jsWebViewInfo.sceneId)) {
            jsWebViewInfo.sceneId = "";
        }
        // optLong and optInt fall back to 0 and coerce numeric strings. For example, "1500"
        // becomes 1500.
        jsWebViewInfo.durationMs = jsonObject.optLong(StringDecoder.decode(""));
        jsWebViewInfo.timeType = jsonObject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject toWebViewInfoJson(FeedWebViewInfo jsWebViewInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each field is checked on its own. With event set, url "" and durationMs 0, only the
        // event key is written.
        if (jsWebViewInfo.event != null && !jsWebViewInfo.event.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), jsWebViewInfo.event);
        }
        if (jsWebViewInfo.url != null && !jsWebViewInfo.url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), jsWebViewInfo.url);
        }
        if (jsWebViewInfo.sceneId != null && !jsWebViewInfo.sceneId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), jsWebViewInfo.sceneId);
        }
        // A zero duration or time type is omitted, and parsing restores the missing key as 0.
        if (jsWebViewInfo.durationMs != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), jsWebViewInfo.durationMs);
        }
        if (jsWebViewInfo.timeType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), jsWebViewInfo.timeType);
        }
        return jsonObject;
    }
}
