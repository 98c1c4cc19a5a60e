/*
 * Converts a commercial info model's single content string to and from a JSONObject. parseFromJson
 * reads it under a decoded key, and toJson writes it back only when it is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class CommercialInfoJsonParser2 implements JsonParser {
    /**
     * Null json leaves content unchanged; an absent key gives an empty string.
     */
    private static void readCommercialInfo(CommercialInfo info, JSONObject json) {
        if (json == null) {
            return;
        }

        info.content = json.optString( StringDecoder.decode(""));
        // optString yields "null" for a JSON null; keep an empty string instead
        if (JSONObject.NULL.toString().equals(info.content)) {
            info.content = "";
        }
    }

    /**
     * Adds to the caller's object when one is given, else to a new one; a null or empty content
     * adds nothing, so the result may be an empty object.
     */
    private static JSONObject writeCommercialInfo(CommercialInfo info, JSONObject json) {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }

        if (info.content != null && !info.content.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), info.content);
        }

        return result;
    }

    @Override
    public final void parseFromJson(JsonModel model, JSONObject json) {
        readCommercialInfo((CommercialInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeCommercialInfo((CommercialInfo) model, json);
    }
}
