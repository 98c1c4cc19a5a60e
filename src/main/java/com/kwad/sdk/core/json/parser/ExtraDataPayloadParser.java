/*
 * Serializes the data string of an ExtraDataPayload under one key and reads it back. The two
 * JsonParser entry points cast the model and forward to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.extra.ExtraDataPayload;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ExtraDataPayloadParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseExtraDataPayload((ExtraDataPayload) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toExtraDataPayloadJson((ExtraDataPayload) jsonModel, jsonObject);
    }

    /**
     * A null JSONObject returns early, so any data already on the model is kept.
     */
    private static void parseExtraDataPayload(ExtraDataPayload extraDataPayload, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        extraDataPayload.data = jsonObject.optString(StringDecoder.decode(""));
        // Normalises the text "null", whether it came from a JSON null or from a literal string,
        // to "". Callers therefore see "" rather than "null" for absent data.
        if (JSONObject.NULL.toString().equals(extraDataPayload.data)) {
            extraDataPayload.data = "";
        }
    }

    private static JSONObject toExtraDataPayloadJson(ExtraDataPayload extraDataPayload, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only non-empty data is written. For example, data "" produces {}, and parsing {} gives
        // "" again.
        if (extraDataPayload.data != null && !extraDataPayload.data.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), extraDataPayload.data);
        }
        return jsonObject;
    }
}
