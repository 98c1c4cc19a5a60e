/*
 * Reads and writes the two integer video settings of an AdInfo.AdFeedInfo against a JSONObject
 * through the JsonParser pair parseJson and toJson, each of which casts the model and hands it to
 * a private static helper. Zero values are not written, and a missing key reads back as zero, so a
 * zero field survives a round trip unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AdFeedInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException if the model passed in is not an AdInfo.AdFeedInfo; toJson
        // below casts the same way.
        parseFeedInfo((AdInfo.AdFeedInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildFeedInfoJson((AdInfo.AdFeedInfo) jsonModel, jSONObject);
    }

    private static void parseFeedInfo(AdInfo.AdFeedInfo adFeedInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optInt gives 0 when the key is absent or its value cannot be read as a number, so a
            // null object leaves both fields untouched while a missing key resets them to 0.
            adFeedInfo.videoSoundType = jSONObject.optInt(StringDecoder.decode(""));
            adFeedInfo.videoAutoPlayType = jSONObject.optInt(StringDecoder.decode(""));
        }
    }

    private static JSONObject buildFeedInfoJson(AdInfo.AdFeedInfo adFeedInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Example: videoSoundType 2 is written and reads back as 2, while 0 is left out and optInt
        // restores 0 anyway.
        if (adFeedInfo.videoSoundType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adFeedInfo.videoSoundType);
        }
        if (adFeedInfo.videoAutoPlayType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adFeedInfo.videoAutoPlayType);
        }
        return jSONObject;
    }
}
