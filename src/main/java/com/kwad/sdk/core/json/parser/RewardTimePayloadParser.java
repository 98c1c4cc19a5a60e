/*
 * Carries the rewardTime int of a RewardTimePayload to and from a JSONObject. The JsonParser
 * methods cast the model and call the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.RewardTimePayload;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class RewardTimePayloadParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseRewardTimePayload((RewardTimePayload) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toRewardTimePayloadJson((RewardTimePayload) jsonModel, jsonObject);
    }

    private static void parseRewardTimePayload(RewardTimePayload rewardTimePayload, JSONObject jsonObject) {
        // A null source leaves rewardTime untouched rather than zeroing it.
        if (jsonObject == null) {
            return;
        }
        // optInt returns 0 when the key is missing or not numeric, and coerces numeric strings. A
        // value of 15.9 is truncated to 15.
        rewardTimePayload.rewardTime = jsonObject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject toRewardTimePayloadJson(RewardTimePayload rewardTimePayload, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero rewardTime is not written, and parsing maps the absent key back to 0.
        if (rewardTimePayload.rewardTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardTimePayload.rewardTime);
        }
        return jsonObject;
    }
}
