/*
 * Maps the data string of a DataPayload to and from a single JSONObject key. Each interface method
 * casts the model and delegates to a static helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.data.DataPayload;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class DataPayloadParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseDataPayload((DataPayload) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toDataPayloadJson((DataPayload) jsonModel, jsonObject);
    }

    private static void parseDataPayload(DataPayload dataPayload, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString gives "" for a missing key. Some org.json builds turn a JSON null into the
        // text "null", so the next check maps that, and the literal string "null", to "".
        dataPayload.data = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(dataPayload.data)) {
            dataPayload.data = "";
        }
    }

    private static JSONObject toDataPayloadJson(DataPayload dataPayload, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty strings are skipped on output, and parsing turns a missing key back into
        // "", so both end up as "" after a round trip.
        if (dataPayload.data != null && !dataPayload.data.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), dataPayload.data);
        }
        return jsonObject;
    }
}
