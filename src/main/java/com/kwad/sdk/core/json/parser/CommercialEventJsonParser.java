/*
 * Converts a commercial event model with two text fields to and from a JSONObject. parseFromJson
 * casts the model and reads both strings, and toJson writes back only the non-empty ones under the
 * same decoded keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class CommercialEventJsonParser implements JsonParser {
    /**
     * Null json leaves both fields as they were; a missing key reads as an empty string, not null.
     */
    private static void readCommercialEvent(CommercialEvent event, JSONObject json) {
        if (json == null) {
            return;
        }

        event.primaryContent = json.optString( StringDecoder.decode(""));
        // optString yields "null" for a JSON null; keep an empty string instead
        if (JSONObject.NULL.toString().equals(event.primaryContent)) {
            event.primaryContent = "";
        }

        event.secondaryContent = json.optString( StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(event.secondaryContent)) {
            event.secondaryContent = "";
        }
    }

    /**
     * Uses the supplied object if there is one, else a new one; e.g. primaryContent "x" with an
     * empty secondaryContent yields an object holding only the primary key, which reads back as
     * the same two values.
     */
    private static JSONObject writeCommercialEvent(CommercialEvent event, JSONObject json) {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }

        if (event.primaryContent != null && !event.primaryContent.equals("")) {
            JsonUtils.putValue(result,  StringDecoder.decode(""), event.primaryContent);
        }

        if (event.secondaryContent != null && !event.secondaryContent.equals("")) {
            JsonUtils.putValue(result,  StringDecoder.decode(""), event.secondaryContent);
        }

        return result;
    }

    @Override
    public final void parseFromJson(JsonModel model, JSONObject json) {
        readCommercialEvent((CommercialEvent) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeCommercialEvent((CommercialEvent) model, json);
    }
}
