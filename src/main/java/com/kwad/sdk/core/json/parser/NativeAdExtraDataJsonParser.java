/*
 * Maps the shake flag and the two live-display ints of a NativeAdExtraDataImpl to and from a
 * JSONObject, through parseJson and toJson, which cast the model and delegate to private static
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class NativeAdExtraDataJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((NativeAdExtraDataImpl) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((NativeAdExtraDataImpl) jsonModel, json);
    }

    private static void readFields(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean yields false when the key is absent or its value is not a boolean, and optInt
        // yields 0 in the same cases.
        nativeAdExtraDataImpl.enableShake = json.optBoolean(StringDecoder.decode(""));
        nativeAdExtraDataImpl.showLiveStatus = json.optInt(StringDecoder.decode(""));
        nativeAdExtraDataImpl.showLiveStyle = json.optInt(StringDecoder.decode(""));
    }

    private static JSONObject writeFields(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean enableShake = nativeAdExtraDataImpl.enableShake;
        // Only true is written, so a false flag is omitted and reads back as false through
        // optBoolean's default; the two ints likewise skip 0.
        if (enableShake) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), enableShake);
        }
        int showLiveStatus = nativeAdExtraDataImpl.showLiveStatus;
        if (showLiveStatus != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), showLiveStatus);
        }
        int showLiveStyle = nativeAdExtraDataImpl.showLiveStyle;
        if (showLiveStyle != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), showLiveStyle);
        }
        return json;
    }
}
