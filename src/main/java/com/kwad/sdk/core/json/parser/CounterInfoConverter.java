/*
 * Converts the int count and two long values of a CounterInfo to and from a JSONObject. Decoding
 * overwrites all three fields and uses 0 for any missing key. Encoding writes only the nonzero
 * fields, into the given object or into a new one when given null.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.counter.CounterInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class CounterInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        decodeFields((CounterInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return encodeFields((CounterInfo) model, json);
    }

    private static void decodeFields(CounterInfo counterInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        counterInfo.count = json.optInt(StringDecoder.decode(""));
        // optLong reads a full long, so a value beyond the int range such as 5000000000 survives,
        // and a missing or non-numeric entry gives 0L.
        counterInfo.value1 = json.optLong(StringDecoder.decode(""));
        counterInfo.value2 = json.optLong(StringDecoder.decode(""));
    }

    private static JSONObject encodeFields(CounterInfo counterInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (counterInfo.count != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), counterInfo.count);
        }
        // A zero value is skipped, so an all-zero counter encodes as {} when no JSON object was
        // passed in.
        if (counterInfo.value1 != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), counterInfo.value1);
        }
        if (counterInfo.value2 != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), counterInfo.value2);
        }
        return json;
    }
}
