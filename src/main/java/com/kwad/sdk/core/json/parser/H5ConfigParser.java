/*
 * Converts an AdInfo.H5Config to and from a JSONObject: three int flags (apiMisTouch, apiAdTag and
 * apiBreathLamp), the tagTip string and the aggregateMiddlePageShowPathSwitch boolean. Parsing
 * falls back to 0, "" and false, and serializing omits any field at that default. The JsonParser
 * methods cast the model and call the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class H5ConfigParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseH5Config((AdInfo.H5Config) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toH5ConfigJson((AdInfo.H5Config) jsonModel, jsonObject);
    }

    private static void parseH5Config(AdInfo.H5Config h5Config, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The three ints are read independently with optInt. A missing or non-numeric value gives
        // 0, and a numeric string is coerced.
        h5Config.apiMisTouch = jsonObject.optInt(StringDecoder.decode(""));
        h5Config.apiAdTag = jsonObject.optInt(StringDecoder.decode(""));
        h5Config.apiBreathLamp = jsonObject.optInt(StringDecoder.decode(""));
        h5Config.tagTip = jsonObject.optString(StringDecoder.decode(""));
        // The text "null", whether from a JSON null or a literal string, becomes "", so tagTip is
        // never the word "null".
        if (JSONObject.NULL.toString().equals(h5Config.tagTip)) {
            h5Config.tagTip = "";
        }
        // False when the key is missing. The strings "true" and "false" are accepted regardless of
        // case.
        h5Config.aggregateMiddlePageShowPathSwitch = jsonObject.optBoolean(StringDecoder.decode(""));
    }

    private static JSONObject toH5ConfigJson(AdInfo.H5Config h5Config, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each flag is written only when non-zero. With apiAdTag 1 and the others 0, the output
        // has one key, and reparsing restores the zeros.
        if (h5Config.apiMisTouch != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), h5Config.apiMisTouch);
        }
        if (h5Config.apiAdTag != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), h5Config.apiAdTag);
        }
        if (h5Config.apiBreathLamp != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), h5Config.apiBreathLamp);
        }
        if (h5Config.tagTip != null && !h5Config.tagTip.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), h5Config.tagTip);
        }
        // Only a true switch is written, because false is what parsing yields when the key is
        // absent.
        if (h5Config.aggregateMiddlePageShowPathSwitch) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), h5Config.aggregateMiddlePageShowPathSwitch);
        }
        return jsonObject;
    }
}
