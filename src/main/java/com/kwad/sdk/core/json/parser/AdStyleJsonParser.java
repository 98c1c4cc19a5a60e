/*
 * Maps an AdStyleInfo to and from a JSONObject through the JsonParser interface. parseJson and
 * toJson cast the generic model and hand off to static helpers that read or write its two int
 * fields, using keys supplied by StringDecoder.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.page.model.AdStyleInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AdStyleJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        // The cast throws ClassCastException if the model passed in is not an AdStyleInfo.
        parseFields((AdStyleInfo) jsonObject, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return toFields((AdStyleInfo) jsonObject, json);
    }

    private static void parseFields(AdStyleInfo AdStyleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is absent or not numeric, and 0 is also the value toFields
        // leaves out.
        AdStyleInfo.adStyle = json.optInt(StringDecoder.decrypt(""));
        AdStyleInfo.extraValue = json.optInt(StringDecoder.decrypt(""));
    }

    private static JSONObject toFields(AdStyleInfo AdStyleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (AdStyleInfo.adStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), AdStyleInfo.adStyle);
        }
        if (AdStyleInfo.extraValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), AdStyleInfo.extraValue);
        }
        return json;
    }
}
