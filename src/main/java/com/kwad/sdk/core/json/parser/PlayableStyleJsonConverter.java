/*
 * Moves the one int field of PlayableStyleInfo between the model and a JSONObject for JsonParser,
 * under a key from StringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo.PlayableStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class PlayableStyleJsonConverter implements JsonParser {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        parsePlayableStyleInfo((PlayableStyleInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildPlayableStyleJson((PlayableStyleInfo) jsonModel, jSONObject);
    }

    private static void parsePlayableStyleInfo(PlayableStyleInfo playableStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 when the key is missing or its value is not numeric, and it truncates a
        // fractional number.
        playableStyleInfo.playableOrientation = jSONObject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject buildPlayableStyleJson(PlayableStyleInfo playableStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is skipped, and reading the absent key gives 0 again, so the value round-trips. The
        // passed object, or a new one if null, is returned.
        if (playableStyleInfo.playableOrientation != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), playableStyleInfo.playableOrientation);
        }
        return jSONObject;
    }
}
