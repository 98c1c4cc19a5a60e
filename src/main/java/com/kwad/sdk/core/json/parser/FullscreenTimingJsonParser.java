/*
 * Reads and writes a FullscreenTimingInfo's long time value and int extra value through a
 * JSONObject. The JsonParser methods dispatch to static helpers that use keys from
 * StringDecoder.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.fullscreen.model.FullscreenTimingInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class FullscreenTimingJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        parseFields((FullscreenTimingInfo) jsonObject, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return toFields((FullscreenTimingInfo) jsonObject, json);
    }

    private static void parseFields(FullscreenTimingInfo timingInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong keeps the full 64-bit range, and an absent or non-numeric entry gives 0.
        timingInfo.timeValue = json.optLong(StringDecoder.decrypt(""));
        timingInfo.extraValue = json.optInt(StringDecoder.decrypt(""));
    }

    private static JSONObject toFields(FullscreenTimingInfo timingInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is treated as unset and omitted, which matches the 0 that parseFields reads back
        // for a missing key.
        if (timingInfo.timeValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), timingInfo.timeValue);
        }
        if (timingInfo.extraValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), timingInfo.extraValue);
        }
        return json;
    }
}
