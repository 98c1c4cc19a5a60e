/*
 * Stores a TimestampCount pair, a long timestamp and an int count, in a JSONObject and reads it
 * back through the usual cast-and-delegate JsonParser methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.install.tips.model.TimestampCount;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class TimestampCountJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((TimestampCount) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((TimestampCount) model, jsonObject);
    }

    private static void parseJson(TimestampCount timestampCount, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Missing or non-numeric entries read as 0 through optLong and optInt.
        timestampCount.timestamp = jsonObject.optLong(StringDecoder.decode(""));
        timestampCount.count = jsonObject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject toJson(TimestampCount timestampCount, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero values are left out on write, and since a missing key parses as 0 again, a pair of
        // 0 and 0 serializes to an object without either key.
        if (timestampCount.timestamp != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), timestampCount.timestamp);
        }
        if (timestampCount.count != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), timestampCount.count);
        }
        return jsonObject;
    }
}
