/*
 * Reads and writes the single tkTimeout field of AdMatrixInfo.SplashPlayCardTKInfo, using the same
 * cast-and-delegate pattern as the other JsonParser converters.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class SplashPlayCardTkInfoConverter implements JsonParser {
    @Override
    public final void fillFromJson(JsonModel model, JSONObject jsonObject) {
        fillFromJson((AdMatrixInfo.SplashPlayCardTKInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((AdMatrixInfo.SplashPlayCardTKInfo) model, jsonObject);
    }

    private static void fillFromJson(AdMatrixInfo.SplashPlayCardTKInfo json, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The fallback is parsed from a decoded string before optInt runs. It is therefore
        // evaluated on every call and throws NumberFormatException if that text is not an integer,
        // even when the key exists.
        json.tkTimeout = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    }

    private static JSONObject toJson(AdMatrixInfo.SplashPlayCardTKInfo json, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // tkTimeout is written even when it is 0, so an explicit 0 survives a round trip instead
        // of being replaced by the fallback on the next read.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.tkTimeout);
        return jsonObject;
    }
}
