/*
 * Converts the single loadType int of a LoadTypePayload to and from a JSONObject. Both interface
 * methods cast the model and forward to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.load.LoadTypePayload;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class LoadTypePayloadParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseLoadTypePayload((LoadTypePayload) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toLoadTypePayloadJson((LoadTypePayload) jsonModel, jsonObject);
    }

    private static void parseLoadTypePayload(LoadTypePayload loadTypePayload, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric value yields 0, and a numeric string such as "2" yields 2.
        loadTypePayload.loadType = jsonObject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject toLoadTypePayloadJson(LoadTypePayload loadTypePayload, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A loadType of 0 is omitted, since parsing an empty object gives 0 anyway.
        if (loadTypePayload.loadType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), loadTypePayload.loadType);
        }
        return jsonObject;
    }
}
