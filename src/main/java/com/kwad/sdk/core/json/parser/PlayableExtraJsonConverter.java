/*
 * Carries the single string field of PlayableExtraInfo between the model and a JSONObject under
 * JsonParser, the key coming from StringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.ad.PlayableExtraInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class PlayableExtraJsonConverter implements JsonParser {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        parsePlayableExtraInfo((PlayableExtraInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildPlayableExtraJson((PlayableExtraInfo) jsonModel, jSONObject);
    }

    private static void parsePlayableExtraInfo(PlayableExtraInfo playableExtraInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns the text "null" for a JSON null, which is mapped to "". A missing key
        // already yields "".
        playableExtraInfo.playableExtraData = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(playableExtraInfo.playableExtraData)) {
            playableExtraInfo.playableExtraData = "";
        }
    }

    private static JSONObject buildPlayableExtraJson(PlayableExtraInfo playableExtraInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only a non-null, non-empty string is written, so writing and then reading a null field
        // gives "". The returned object is the given one or a new one.
        if (!(playableExtraInfo.playableExtraData == null || playableExtraInfo.playableExtraData.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), playableExtraInfo.playableExtraData);
        }
        return jSONObject;
    }
}
