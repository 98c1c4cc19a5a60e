/*
 * Reads and writes the single creativeId long of a CreativeIdPayload. The JsonParser methods cast
 * the model and delegate to the static helpers below.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.creative.CreativeIdPayload;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class CreativeIdPayloadParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseCreativeIdPayload((CreativeIdPayload) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toCreativeIdPayloadJson((CreativeIdPayload) jsonModel, jsonObject);
    }

    private static void parseCreativeIdPayload(CreativeIdPayload creativeIdPayload, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // When the key is absent or not numeric, optLong returns this fallback rather than 0. The
        // fallback is built by parsing another StringDecoder.decode result with Long on every
        // call.
        creativeIdPayload.creativeId = jsonObject.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
    }

    private static JSONObject toCreativeIdPayloadJson(CreativeIdPayload creativeIdPayload, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Written unconditionally, unlike the zero-skipping fields in the sibling parsers, because
        // a missing key would parse back to the fallback rather than 0.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), creativeIdPayload.creativeId);
        return jsonObject;
    }
}
