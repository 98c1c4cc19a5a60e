/*
 * Converts a DailyPlayRecord, holding a last time and a count, to and from a JSONObject. parseJson
 * casts the model and overwrites both fields from their keys. toJson casts it and writes only
 * fields that are non-zero. A key that is missing reads back as 0 through optLong/optInt, so 0 and
 * absent mean the same thing in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.components.ad.interstitial.d.DailyPlayRecord;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class DailyPlayRecordJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseDailyPlayRecord((DailyPlayRecord) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildDailyPlayRecordJson((DailyPlayRecord) jsonModel, jsonObject);
    }

    /**
     * Every call resets both fields, so a key missing from this object sets its field to 0 rather
     * than keeping the earlier value; a null object leaves the record untouched.
     */
    private static void parseDailyPlayRecord(DailyPlayRecord dailyPlayRecord, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        dailyPlayRecord.lastTime = jsonObject.optLong(StringDecoder.a(""));
        dailyPlayRecord.count = jsonObject.optInt(StringDecoder.a(""));
    }

    /**
     * Adds to the caller's object when one is passed and returns that same instance; a new
     * JSONObject is created only for null.
     */
    private static JSONObject buildDailyPlayRecordJson(DailyPlayRecord dailyPlayRecord, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (dailyPlayRecord.lastTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), dailyPlayRecord.lastTime);
        }
        if (dailyPlayRecord.count != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), dailyPlayRecord.count);
        }
        return jsonObject;
    }

}
