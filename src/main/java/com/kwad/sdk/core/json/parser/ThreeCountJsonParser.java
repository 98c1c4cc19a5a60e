/*
 * Converts the three int counts of a ThreeCountInfo between the model and a JSONObject. parseJson
 * and toJson cast the generic model and call static helpers keyed by StringDecoder.decrypt
 * results.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.model.ThreeCountInfo;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ThreeCountJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        parseFields((ThreeCountInfo) jsonObject, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return toFields((ThreeCountInfo) jsonObject, json);
    }

    /**
     * A null json returns early and leaves all three counts untouched.
     */
    private static void parseFields(ThreeCountInfo ThreeCountInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each missing or non-numeric count reads as 0.
        ThreeCountInfo.firstCount = json.optInt(StringDecoder.decrypt(""));
        ThreeCountInfo.secondCount = json.optInt(StringDecoder.decrypt(""));
        ThreeCountInfo.thirdCount = json.optInt(StringDecoder.decrypt(""));
    }

    private static JSONObject toFields(ThreeCountInfo ThreeCountInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counts are left out: counts 3, 0, 5 produce two entries and read back as 3, 0, 5.
        if (ThreeCountInfo.firstCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), ThreeCountInfo.firstCount);
        }
        if (ThreeCountInfo.secondCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), ThreeCountInfo.secondCount);
        }
        if (ThreeCountInfo.thirdCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), ThreeCountInfo.thirdCount);
        }
        return json;
    }
}
