/*
 * Reads and writes the single fullScreenEndCardSwitch boolean of an AdInfo.FullScreenVideoInfo.
 * Each interface method casts the model and forwards to a static helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class FullScreenVideoInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFullScreenVideoInfo((AdInfo.FullScreenVideoInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toFullScreenVideoInfoJson((AdInfo.FullScreenVideoInfo) jsonModel, jsonObject);
    }

    private static void parseFullScreenVideoInfo(
            AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean returns false for a missing key. It also accepts the strings "true" and
        // "false" regardless of case.
        fullScreenVideoInfo.fullScreenEndCardSwitch = jsonObject.optBoolean(StringDecoder.decode(""));
    }

    private static JSONObject toFullScreenVideoInfoJson(
            AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only true is written. False matches the parse default, so leaving the key out still
        // reads back as false.
        if (fullScreenVideoInfo.fullScreenEndCardSwitch) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), fullScreenVideoInfo.fullScreenEndCardSwitch);
        }
        return jsonObject;
    }
}
