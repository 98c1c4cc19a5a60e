/*
 * Reads and writes an AdMatrixInfo.RewardVideoInteractInfo, including a nested StyleInfo handled
 * by that model's own parseJson and by JsonUtils.putJsonModel. Five timing and limit ints are
 * parsed with explicit fallbacks and always written. The style int and the three strings follow
 * the skip-when-default pattern. The public JsonParser methods cast the model and call the private
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class RewardVideoInteractInfoConverter implements JsonParser {
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFromJson((AdMatrixInfo.RewardVideoInteractInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.RewardVideoInteractInfo) jsonModel, jSONObject);
    }

    private static void parseFromJson(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        rewardVideoInteractInfo.templateId = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.templateId)) {
            rewardVideoInteractInfo.templateId = "";
        }
        // Each fallback is built by parsing a decoded string with new Integer at every call. If
        // that text is not a valid integer, the constructor throws NumberFormatException and
        // parsing stops with the earlier fields already set.
        rewardVideoInteractInfo.showTime = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        rewardVideoInteractInfo.duration = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        rewardVideoInteractInfo.rewardTime = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        rewardVideoInteractInfo.intervalShow = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        rewardVideoInteractInfo.dayMaxLimit = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        // style has no explicit fallback, so a missing key yields 0, which matches toJson leaving
        // a zero style out.
        rewardVideoInteractInfo.style = jSONObject.optInt(StringDecoder.decode(""));
        rewardVideoInteractInfo.successfulMsg = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.successfulMsg)) {
            rewardVideoInteractInfo.successfulMsg = "";
        }
        rewardVideoInteractInfo.errorMsg = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.errorMsg)) {
            rewardVideoInteractInfo.errorMsg = "";
        }
        // A new StyleInfo replaces any previous one on every parse, even when the nested object is
        // absent, in which case optJSONObject passes parseJson null.
        rewardVideoInteractInfo.styleInfo = new AdMatrixInfo.StyleInfo();
        rewardVideoInteractInfo.styleInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
    }

    private static JSONObject toJson(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (!(rewardVideoInteractInfo.templateId == null || rewardVideoInteractInfo.templateId.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoInteractInfo.templateId);
        }
        // These five are written even when zero. Their parse fallback need not be 0, so leaving
        // out a zero showTime could make it read back as the fallback rather than as 0.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoInteractInfo.showTime);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoInteractInfo.duration);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoInteractInfo.rewardTime);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoInteractInfo.intervalShow);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoInteractInfo.dayMaxLimit);
        if (rewardVideoInteractInfo.style != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoInteractInfo.style);
        }
        if (!(rewardVideoInteractInfo.successfulMsg == null || rewardVideoInteractInfo.successfulMsg.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoInteractInfo.successfulMsg);
        }
        if (!(rewardVideoInteractInfo.errorMsg == null || rewardVideoInteractInfo.errorMsg.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoInteractInfo.errorMsg);
        }
        // The nested style goes under its own key through putJsonModel, with no default check at
        // this level.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), rewardVideoInteractInfo.styleInfo);
        return jSONObject;
    }
}
