/*
 * Maps AdStatusInfo, which holds a boolean, three longs and an int, to and from JSON through the
 * JsonParser pair. That pair casts the model and calls two static helpers keyed by
 * StringDecoder.decode. No field has a fallback, so a missing key parses as false or 0, and
 * serialising leaves out exactly those values. A model whose fields are all defaults produces an
 * empty object, or leaves the passed object unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AdStatusInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdStatusInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((AdStatusInfo) model, json);
    }

    private static void parseFields(AdStatusInfo adStatusInfo, JSONObject json) {
        // A null source returns at once and leaves the model's values in place.
        if (json == null) {
            return;
        }
        adStatusInfo.loadFromCache = json.optBoolean(StringDecoder.decode(""));
        // optLong also accepts numbers sent as numeric strings or doubles, and truncates a double
        // such as 12.7 to 12.
        adStatusInfo.loadDataTime = json.optLong(StringDecoder.decode(""));
        adStatusInfo.downloadFinishTime = json.optLong(StringDecoder.decode(""));
        adStatusInfo.downloadType = json.optInt(StringDecoder.decode(""));
        adStatusInfo.downloadSize = json.optLong(StringDecoder.decode(""));
    }

    private static JSONObject toJsonFields(AdStatusInfo adStatusInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean loadFromCache = adStatusInfo.loadFromCache;
        // false is skipped because it is what optBoolean returns for a missing key.
        if (loadFromCache) {
            JsonUtils.putValue(json, StringDecoder.decode(""), loadFromCache);
        }
        long loadDataTime = adStatusInfo.loadDataTime;
        // Zero counts as unset here, so a time or size of 0 is not written and still parses back
        // as 0.
        if (loadDataTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), loadDataTime);
        }
        long downloadFinishTime = adStatusInfo.downloadFinishTime;
        if (downloadFinishTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadFinishTime);
        }
        int downloadType = adStatusInfo.downloadType;
        if (downloadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadType);
        }
        long downloadSize = adStatusInfo.downloadSize;
        if (downloadSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadSize);
        }
        return json;
    }
}
