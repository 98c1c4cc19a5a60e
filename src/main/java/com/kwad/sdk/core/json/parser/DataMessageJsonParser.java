/*
 * Converts a DataMessage's single string payload to and from a JSONObject. parseJson reads the
 * string and turns the JSON null form into an empty string. toJson writes the payload only when it
 * is non-null and non-empty. An empty string, a null field and an absent key therefore all mean no
 * data.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class DataMessageJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseDataMessage((com.kwad.components.core.webview.bridge.model.DataMessage) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildDataMessageJson((com.kwad.components.core.webview.bridge.model.DataMessage) jsonModel, jsonObject);
    }

    private static void parseDataMessage(com.kwad.components.core.webview.bridge.model.DataMessage dataMessage, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString gives the empty string for a missing key and the text "null" for a JSON null
        // value.
        dataMessage.data = jsonObject.optString(StringDecoder.a(""));
        // Compares against JSONObject.NULL's text, so both a JSON null and a literal "null" string
        // end up as "".
        if (JSONObject.NULL.toString().equals(dataMessage.data)) {
            dataMessage.data = "";
        }
    }

    private static JSONObject buildDataMessageJson(com.kwad.components.core.webview.bridge.model.DataMessage dataMessage, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty payloads are skipped, which keeps the key out of the output rather than
        // writing an empty value.
        if (dataMessage.data != null && !dataMessage.data.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), dataMessage.data);
        }
        return jsonObject;
    }

}
