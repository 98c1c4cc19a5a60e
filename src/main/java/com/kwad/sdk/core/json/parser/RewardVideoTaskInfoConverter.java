/*
 * Converts an AdMatrixInfo.RewardVideoTaskInfo's template id and four int settings between the
 * model and a JSONObject, through the same cast-and-delegate JsonParser methods. The template id
 * is skipped when null or empty. The four ints are always written, because each is parsed with its
 * own fallback and a missing key would not necessarily read back as the value that was stored.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class RewardVideoTaskInfoConverter implements JsonParser {
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFromJson((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, jSONObject);
    }

    private static void parseFromJson(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        rewardVideoTaskInfo.templateId = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardVideoTaskInfo.templateId)) {
            rewardVideoTaskInfo.templateId = "";
        }
        // Each fallback comes from parsing a decoded string with new Integer at every call, so a
        // non-numeric result throws NumberFormatException and leaves templateId and any earlier
        // ints already assigned.
        rewardVideoTaskInfo.showTime = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        rewardVideoTaskInfo.duration = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        rewardVideoTaskInfo.taskType = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        rewardVideoTaskInfo.thresholdTime = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    }

    private static JSONObject toJson(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty ids are both dropped, so either one reads back as empty.
        if (!(rewardVideoTaskInfo.templateId == null || rewardVideoTaskInfo.templateId.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoTaskInfo.templateId);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoTaskInfo.showTime);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoTaskInfo.duration);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoTaskInfo.taskType);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoTaskInfo.thresholdTime);
        // Returns the same object it filled, which is new only when none was given.
        return jSONObject;
    }
}
