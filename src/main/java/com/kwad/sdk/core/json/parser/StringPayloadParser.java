/*
 * Maps the data string of a StringPayload to and from one JSONObject key. Each interface method
 * casts the model and delegates to a private static helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.text.StringPayload;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class StringPayloadParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseStringPayload((StringPayload) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toStringPayloadJson((StringPayload) jsonModel, jsonObject);
    }

    private static void parseStringPayload(StringPayload stringPayload, JSONObject jsonObject) {
        // With a null source the method returns early, keeping whatever data was set before.
        if (jsonObject == null) {
            return;
        }
        stringPayload.data = jsonObject.optString(StringDecoder.decode(""));
        // Treats the text "null", whether produced from a JSON null or sent as a literal string,
        // as "". A real "null" string therefore cannot be carried through this field.
        if (JSONObject.NULL.toString().equals(stringPayload.data)) {
            stringPayload.data = "";
        }
    }

    private static JSONObject toStringPayloadJson(StringPayload stringPayload, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and "" are both omitted, so after a round trip either one reads back as "".
        if (stringPayload.data != null && !stringPayload.data.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), stringPayload.data);
        }
        return jsonObject;
    }
}
