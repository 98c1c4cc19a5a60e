/*
 * Converts a DailyPopupRecord, made of a last time, a show count and a close count, to and from a
 * JSONObject. parseJson casts the model and fills all three fields from their keys. toJson writes
 * back only the non-zero fields. A record that is read and then written again loses no data,
 * because any key it leaves out reads back as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.components.ad.interstitial.c.DailyPopupRecord;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class DailyPopupRecordJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseDailyPopupRecord((DailyPopupRecord) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildDailyPopupRecordJson((DailyPopupRecord) jsonModel, jsonObject);
    }

    /**
     * All three fields are overwritten on each call; optLong/optInt return 0 for a missing key and
     * coerce numeric strings or doubles, so "3" or 3.9 for a count both give 3.
     */
    private static void parseDailyPopupRecord(DailyPopupRecord dailyPopupRecord, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        dailyPopupRecord.lastTime = jsonObject.optLong(StringDecoder.a(""));
        dailyPopupRecord.showCount = jsonObject.optInt(StringDecoder.a(""));
        dailyPopupRecord.closeCount = jsonObject.optInt(StringDecoder.a(""));
    }

    /**
     * Each field is checked on its own, so a record with showCount 2 and closeCount 0 yields an
     * object carrying only the last time (if set) and the show count.
     */
    private static JSONObject buildDailyPopupRecordJson(DailyPopupRecord dailyPopupRecord, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (dailyPopupRecord.lastTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), dailyPopupRecord.lastTime);
        }
        if (dailyPopupRecord.showCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), dailyPopupRecord.showCount);
        }
        if (dailyPopupRecord.closeCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), dailyPopupRecord.closeCount);
        }
        return jsonObject;
    }

}
