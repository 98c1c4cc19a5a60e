/*
 * Reads and writes the single shake flag of a StatusInfo.NativeAdStyleControl, the same type that
 * NativeAdRequestInfoJsonParser nests, casting the model and delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class NativeAdStyleControlJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((StatusInfo.NativeAdStyleControl) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((StatusInfo.NativeAdStyleControl) jsonModel, json);
    }

    private static void readFields(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject json) {
        if (json == null) {
            return;
        }
        // An absent or non-boolean value leaves the flag false.
        nativeAdStyleControl.enableShake = json.optBoolean(StringDecoder.decode(""));
    }

    private static JSONObject writeFields(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean enableShake = nativeAdStyleControl.enableShake;
        // Only a true flag is written, so toJson on a model with the flag off adds nothing and
        // returns the object unchanged, or a new empty one when json was null.
        if (enableShake) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), enableShake);
        }
        return json;
    }
}
