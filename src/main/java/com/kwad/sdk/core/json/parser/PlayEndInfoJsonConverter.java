/*
 * Converts a PlayEndInfo, made of two ints and two nested models, to and from a JSONObject for
 * JsonParser. Keys come from StringDecoder.decode, and nested work is left to each model's
 * parseJson and to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.AdWebCardInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.EndTopToolBarInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class PlayEndInfoJsonConverter implements JsonParser {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        parsePlayEndInfo((PlayEndInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildPlayEndInfoJson((PlayEndInfo) jsonModel, jSONObject);
    }

    /**
     * Does nothing on a null object. Otherwise both ints default to 0, and both nested models are
     * rebuilt as new instances before parsing, even when their keys are absent.
     */
    private static void parsePlayEndInfo(PlayEndInfo playEndInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        playEndInfo.type = jSONObject.optInt(StringDecoder.decode(""));
        playEndInfo.showLandingPage3 = jSONObject.optInt(StringDecoder.decode(""));
        playEndInfo.adWebCardInfo = new AdWebCardInfo();
        playEndInfo.adWebCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        playEndInfo.endTopToolBarInfo = new EndTopToolBarInfo();
        playEndInfo.endTopToolBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
    }

    /**
     * The ints are written only when non-zero, so a value of 0 and an absent key read back alike,
     * while the nested models are always passed on. Returns the given object, or a new one when it
     * is null.
     */
    private static JSONObject buildPlayEndInfoJson(PlayEndInfo playEndInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (playEndInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), playEndInfo.type);
        }
        if (playEndInfo.showLandingPage3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), playEndInfo.showLandingPage3);
        }
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), playEndInfo.adWebCardInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), playEndInfo.endTopToolBarInfo);
        return jSONObject;
    }
}
