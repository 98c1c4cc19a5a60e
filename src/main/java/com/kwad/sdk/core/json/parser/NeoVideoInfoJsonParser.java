/*
 * Converts the nested interaction-info object of an AdMatrixInfo.NeoVideoInfo to and from JSON,
 * delegating the inner fields to AdMatrixInfo.AdInteractionInfo's own parseJson on read and to
 * JsonUtils.putJsonModel on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class NeoVideoInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdMatrixInfo.NeoVideoInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdMatrixInfo.NeoVideoInfo) jsonModel, json);
    }

    private static void readFields(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each read with a non-null json replaces interactionInfo with a new object, discarding
        // any earlier one; a missing or non-object nested value reaches its parseJson as null.
        neoVideoInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        neoVideoInfo.interactionInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    private static JSONObject writeFields(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        com.kwad.sdk.utils.JsonUtils.putJsonModel(json, StringDecoder.decode(""), neoVideoInfo.interactionInfo);
        return json;
    }
}
