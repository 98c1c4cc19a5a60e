/*
 * Converts AdInfo.AdRewardInfo to and from JSON through the JsonParser pair, each of which casts
 * the model and delegates to a static helper keyed by StringDecoder.decode. The two integer fields
 * that have parse fallbacks are written unconditionally. The other scalars are written only when
 * non-zero or true. The nested CallBackStrategyInfo is rebuilt on parse and written through
 * JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AdRewardInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdInfo.AdRewardInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((AdInfo.AdRewardInfo) model, json);
    }

    private static void parseFields(AdInfo.AdRewardInfo adRewardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback is parsed from a decoded string with new Integer and applies when the key
        // is absent or not numeric. A decoded string that is not an integer would make this line
        // throw NumberFormatException.
        adRewardInfo.skipShowTime = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        adRewardInfo.rewardTime = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        adRewardInfo.showLandingPage = json.optInt(StringDecoder.decode(""));
        adRewardInfo.rewardVideoEndCardSwitch = json.optBoolean(StringDecoder.decode(""));
        adRewardInfo.recommendAggregateSwitch = json.optBoolean(StringDecoder.decode(""));
        // A new CallBackStrategyInfo replaces any previous one even when the key is absent, in
        // which case its parseJson receives null.
        adRewardInfo.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
        adRewardInfo.callBackStrategyInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    private static JSONObject toJsonFields(AdInfo.AdRewardInfo adRewardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // These two are written even when zero, because if a zero were left out, parsing the
        // output would give the fallback instead of zero.
        JsonUtils.putValue(json, StringDecoder.decode(""), adRewardInfo.skipShowTime);
        JsonUtils.putValue(json, StringDecoder.decode(""), adRewardInfo.rewardTime);
        int showLandingPage = adRewardInfo.showLandingPage;
        // Zero and false are left out because optInt and optBoolean return exactly those for a
        // missing key, so a round trip keeps them.
        if (showLandingPage != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), showLandingPage);
        }
        boolean rewardVideoEndCardSwitch = adRewardInfo.rewardVideoEndCardSwitch;
        if (rewardVideoEndCardSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(""), rewardVideoEndCardSwitch);
        }
        boolean recommendAggregateSwitch = adRewardInfo.recommendAggregateSwitch;
        if (recommendAggregateSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(""), recommendAggregateSwitch);
        }
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adRewardInfo.callBackStrategyInfo);
        return json;
    }
}
