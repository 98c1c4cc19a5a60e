/*
 * Converts the nested shake-info object of an AdInfo.NativeAdInfo to and from JSON, handing the
 * inner object's fields to its own parseJson when reading and writing it whole through
 * JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class NativeAdInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdInfo.NativeAdInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdInfo.NativeAdInfo) jsonModel, json);
    }

    private static void readFields(AdInfo.NativeAdInfo nativeAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A fresh NativeAdShakeInfo replaces any earlier one on every read with a non-null json,
        // even when the nested object is absent, in which case optJSONObject passes null to its
        // parseJson.
        nativeAdInfo.shakeInfo = new AdInfo.NativeAdShakeInfo();
        nativeAdInfo.shakeInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    private static JSONObject writeFields(AdInfo.NativeAdInfo nativeAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        com.kwad.sdk.utils.JsonUtils.putJsonModel(json, StringDecoder.decode(""), nativeAdInfo.shakeInfo);
        return json;
    }
}
