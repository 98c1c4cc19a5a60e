/*
 * Nests an AdMatrixInfo.AdInteractionInfo under one key of a FullScreenInfo's JSON. Parsing hands
 * the nested object to the child model's own parseJson, and serializing hands the child to
 * JsonUtils.putModel. The JsonParser methods cast the model and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class FullScreenInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFullScreenInfo((AdMatrixInfo.FullScreenInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toFullScreenInfoJson((AdMatrixInfo.FullScreenInfo) jsonModel, jsonObject);
    }

    private static void parseFullScreenInfo(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A fresh AdInteractionInfo always replaces the previous one, so any earlier nested state
        // is discarded. If the key is missing or not an object, optJSONObject passes null to its
        // parseJson.
        fullScreenInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        fullScreenInfo.interactionInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
    }

    private static JSONObject toFullScreenInfoJson(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Unlike the scalar fields in the sibling parsers, this field has no guard here; how a
        // null interactionInfo is written is left to JsonUtils.putModel.
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), fullScreenInfo.interactionInfo);
        return jsonObject;
    }
}
