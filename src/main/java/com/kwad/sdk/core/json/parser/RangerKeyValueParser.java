/*
 * Reads and writes the key string and value int of a RangerConfigItem. Parsing falls back to ""
 * and 0, and serializing writes only the fields that are set. Each interface method casts the
 * model to RangerConfigItem and delegates to a static helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.ranger.config.model.RangerConfigItem;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class RangerKeyValueParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseRangerKeyValue((RangerConfigItem) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toRangerKeyValueJson((RangerConfigItem) jsonModel, jsonObject);
    }

    private static void parseRangerKeyValue(RangerConfigItem rangerKeyValue, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString gives "" when the key is absent, and the check below turns the text "null"
        // into "".
        rangerKeyValue.key = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rangerKeyValue.key)) {
            rangerKeyValue.key = "";
        }
        // optInt falls back to 0 and coerces numeric strings, so "4" becomes 4.
        rangerKeyValue.value = jsonObject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject toRangerKeyValueJson(RangerConfigItem rangerKeyValue, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Key and value are checked separately. An item with key "" and value 3 serializes to just
        // the value, and it parses back with key "".
        if (rangerKeyValue.key != null && !rangerKeyValue.key.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rangerKeyValue.key);
        }
        if (rangerKeyValue.value != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rangerKeyValue.value);
        }
        return jsonObject;
    }
}
