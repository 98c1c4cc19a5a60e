/*
 * Carries the int acceleration value and boolean shake flag of an AdInfo.NativeAdShakeInfo between
 * the model and a JSONObject, with both public methods casting the model and delegating to private
 * static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class NativeAdShakeInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdInfo.NativeAdShakeInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdInfo.NativeAdShakeInfo) jsonModel, json);
    }

    private static void readFields(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric acceleration reads as 0, and a missing flag as false.
        nativeAdShakeInfo.acceleration = json.optInt(StringDecoder.decode(""));
        nativeAdShakeInfo.enableShake = json.optBoolean(StringDecoder.decode(""));
    }

    private static JSONObject writeFields(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int acceleration = nativeAdShakeInfo.acceleration;
        // A zero acceleration is left out, so a value of 0 and an absent key look the same after a
        // round trip; a negative value is still written.
        if (acceleration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), acceleration);
        }
        boolean enableShake = nativeAdShakeInfo.enableShake;
        if (enableShake) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), enableShake);
        }
        return json;
    }
}
