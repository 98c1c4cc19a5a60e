/*
 * Reads and writes the four fields of AdInfo.AdShowVideoH5Info, one int and three booleans,
 * through the JsonParser pair, which casts the model and calls a static helper. None of the fields
 * has a fallback, so parsing a missing key gives 0 or false. Serialising leaves out exactly those
 * values, which keeps the two directions in agreement.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AdShowVideoH5InfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdInfo.AdShowVideoH5Info) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((AdInfo.AdShowVideoH5Info) model, json);
    }

    private static void parseFields(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject json) {
        // A null source leaves all four fields unchanged instead of resetting them to 0 or false.
        if (json == null) {
            return;
        }
        adShowVideoH5Info.showPageType = json.optInt(StringDecoder.decode(""));
        adShowVideoH5Info.videoAutoLoopAtH5 = json.optBoolean(StringDecoder.decode(""));
        adShowVideoH5Info.videoMutedAtH5 = json.optBoolean(StringDecoder.decode(""));
        adShowVideoH5Info.videoClickAtH5 = json.optBoolean(StringDecoder.decode(""));
    }

    private static JSONObject toJsonFields(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject json) {
        // When an object is passed in, fields are written into it, so the result may also hold
        // keys the caller set earlier.
        if (json == null) {
            json = new JSONObject();
        }
        int showPageType = adShowVideoH5Info.showPageType;
        if (showPageType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), showPageType);
        }
        boolean videoAutoLoopAtH5 = adShowVideoH5Info.videoAutoLoopAtH5;
        if (videoAutoLoopAtH5) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoAutoLoopAtH5);
        }
        boolean videoMutedAtH5 = adShowVideoH5Info.videoMutedAtH5;
        if (videoMutedAtH5) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoMutedAtH5);
        }
        boolean videoClickAtH5 = adShowVideoH5Info.videoClickAtH5;
        if (videoClickAtH5) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoClickAtH5);
        }
        return json;
    }
}
