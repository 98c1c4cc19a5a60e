/*
 * Converts a DailyShowRecord, holding a last time and a count, to and from a JSONObject. Both
 * directions cast the generic JsonModel first, so passing another model type throws
 * ClassCastException. Reading fills both fields, with 0 for any key that is missing. Writing
 * leaves out any field equal to 0, so the two directions match.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.components.ad.interstitial.c.DailyShowRecord;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class DailyShowRecordJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseDailyShowRecord((DailyShowRecord) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildDailyShowRecordJson((DailyShowRecord) jsonModel, jsonObject);
    }

    /**
     * A null object returns early and changes nothing; otherwise both fields are replaced, with 0
     * for absent keys.
     */
    private static void parseDailyShowRecord(DailyShowRecord dailyShowRecord, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        dailyShowRecord.lastTime = jsonObject.optLong(StringDecoder.a(""));
        dailyShowRecord.count = jsonObject.optInt(StringDecoder.a(""));
    }

    /**
     * With lastTime 0 and count 4, only the count key is written; a record with both fields at 0
     * gives back the input object unchanged.
     */
    private static JSONObject buildDailyShowRecordJson(DailyShowRecord dailyShowRecord, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (dailyShowRecord.lastTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), dailyShowRecord.lastTime);
        }
        if (dailyShowRecord.count != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), dailyShowRecord.count);
        }
        return jsonObject;
    }

}
