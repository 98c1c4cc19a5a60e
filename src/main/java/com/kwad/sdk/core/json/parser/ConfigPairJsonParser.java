/*
 * Reads and writes a ConfigPair, a key string and a value string, as one JSONObject. The interface
 * methods cast the incoming model and hand off to typed private overloads. Parsing replaces both
 * fields, while serializing puts only those that are neither null nor empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.item.ReadyConfigItem.ConfigPair;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ConfigPairJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((ConfigPair) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((ConfigPair) model, jsonObject);
    }

    private static void parseJson(ConfigPair configPair, JSONObject jsonObject) {
        if (jsonObject == null) {
            // A null source leaves the pair untouched rather than clearing its fields.
            return;
        }
        configPair.key = jsonObject.optString(StringDecoder.decode(""));
        // A JSON null comes back from optString as the text "null"; it is mapped to "" so it
        // matches the result for an absent key.
        if (jsonObject.NULL.toString().equals(configPair.key)) {
            configPair.key = "";
        }
        configPair.value = jsonObject.optString(StringDecoder.decode(""));
        if (jsonObject.NULL.toString().equals(configPair.value)) {
            configPair.value = "";
        }
    }

    private static JSONObject toJson(ConfigPair configPair, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Skipping empty strings loses nothing here, because parseJson gives "" back for an absent
        // key.
        if (configPair.key != null && !configPair.key.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), configPair.key);
        }
        if (configPair.value != null && !configPair.value.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), configPair.value);
        }
        return jsonObject;
    }
}
