/*
 * Serializes a ConfigRange's integer min and max bounds to JSON and back, using the same
 * cast-and-delegate pattern as the other parsers in this package.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.item.StringOnlyConfigItem.ConfigRange;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ConfigRangeJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((ConfigRange) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((ConfigRange) model, jsonObject);
    }

    private static void parseJson(ConfigRange configRange, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each default is parsed from a decoded string on every call, even when the key is
        // present, and new Integer throws NumberFormatException if that text is not a decimal
        // integer.
        configRange.min = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        configRange.max = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    }

    private static JSONObject toJson(ConfigRange configRange, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Both bounds are written without a zero check, so a zero survives a round trip instead of
        // being replaced by the parse default.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), configRange.min);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), configRange.max);
        return jsonObject;
    }
}
