/*
 * Maps a RewardInfo's two int values to and from a JSONObject. On read, the first value has a
 * decoded string fallback, and it is always written. The second value follows the omit-when-zero
 * rule.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.interaction.RewardInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class RewardInfoJsonParser3 implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        parseFields((RewardInfo) jsonObject, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return toFields((RewardInfo) jsonObject, json);
    }

    private static void parseFields(RewardInfo RewardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback comes from new Integer on a decoded string, which throws
        // NumberFormatException if that text is not an integer. It applies only when the key is
        // absent or not numeric.
        RewardInfo.primaryValue = json.optInt(StringDecoder.decrypt(""), new Integer(StringDecoder.decrypt("")));
        RewardInfo.secondaryValue = json.optInt(StringDecoder.decrypt(""));
    }

    private static JSONObject toFields(RewardInfo RewardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // This value is written even when 0, so a zero reads back as 0 instead of being replaced
        // by the fallback.
        JsonUtils.putValue(json, StringDecoder.decrypt(""), RewardInfo.primaryValue);
        if (RewardInfo.secondaryValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), RewardInfo.secondaryValue);
        }
        return json;
    }
}
