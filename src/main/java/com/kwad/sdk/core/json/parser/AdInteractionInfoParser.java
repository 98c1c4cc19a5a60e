/*
 * Maps an InteractionInfo's count (int) and time (long) to and from a JSONObject, with each
 * JsonParser method casting the model and delegating to a static helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.model.InteractionInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AdInteractionInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseInteractionInfo((InteractionInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildInteractionInfoJson((InteractionInfo) jsonModel, jSONObject);
    }

    private static void parseInteractionInfo(InteractionInfo interactionInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // Missing or unreadable values become 0 through optInt and optLong, while a null
            // object changes nothing.
            interactionInfo.count = jSONObject.optInt(StringDecoder.decode(""));
            interactionInfo.time = jSONObject.optLong(StringDecoder.decode(""));
        }
    }

    private static JSONObject buildInteractionInfoJson(InteractionInfo interactionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero fields are skipped, so an all-zero model yields an empty object, or leaves a
        // passed-in one unchanged, and parsing that back gives zeros again.
        if (interactionInfo.count != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interactionInfo.count);
        }
        if (interactionInfo.time != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interactionInfo.time);
        }
        return jSONObject;
    }
}
