/*
 * Converts AdInfo.AdSplashInfo to and from JSON. parseJson and toJson cast the model and pass it
 * to two static helpers that share one set of keys from StringDecoder.decode. Parsing covers ints
 * with and without fallbacks, three strings cleaned of the "null" text, a boolean, a double and a
 * nested CutRuleInfo. Serialising writes every field that has a parse fallback unconditionally and
 * writes the others only when they differ from what a missing key would parse to. CutRuleInfo is
 * added through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AdSplashInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdInfo.AdSplashInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((AdInfo.AdSplashInfo) model, json);
    }

    private static void parseFields(AdInfo.AdSplashInfo adSplashInfo, JSONObject json) {
        // A null source returns at once and keeps whatever values the model already holds.
        if (json == null) {
            return;
        }
        // When the key is missing or not numeric, optInt returns the fallback built by parsing a
        // decoded string with new Integer. A decoded string that is not an integer would make this
        // line throw NumberFormatException.
        adSplashInfo.logoPosition = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        adSplashInfo.mute = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        adSplashInfo.skipType = json.optInt(StringDecoder.decode(""));
        adSplashInfo.skipTips = json.optString(StringDecoder.decode(""));
        // optString turns a JSON null into the text "null"; this check maps it to an empty string,
        // as the checks for the two icon URLs below do.
        if (JSONObject.NULL.toString().equals(adSplashInfo.skipTips)) {
            adSplashInfo.skipTips = "";
        }
        adSplashInfo.speakerMuteIconUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adSplashInfo.speakerMuteIconUrl)) {
            adSplashInfo.speakerMuteIconUrl = "";
        }
        adSplashInfo.speakerIconUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adSplashInfo.speakerIconUrl)) {
            adSplashInfo.speakerIconUrl = "";
        }
        adSplashInfo.imageDisplaySecond = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        adSplashInfo.videoDisplaySecond = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        adSplashInfo.countdownShow = json.optInt(StringDecoder.decode(""));
        adSplashInfo.fullScreenClickSwitch = json.optInt(StringDecoder.decode(""));
        adSplashInfo.skipButtonPosition = json.optInt(StringDecoder.decode(""));
        // Among the ints after the two display durations, only this one has a fallback;
        // countdownShow, fullScreenClickSwitch, skipButtonPosition and skipSecond default to 0.
        adSplashInfo.splashShowClickButtonSwitch = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        adSplashInfo.skipSecond = json.optInt(StringDecoder.decode(""));
        adSplashInfo.impressionStatisticalChangeSwitch = json.optBoolean(StringDecoder.decode(""));
        // optDouble returns NaN, not 0, when the key is missing or its value is not a number.
        adSplashInfo.impressionLimitSize = json.optDouble(StringDecoder.decode(""));
        // CutRuleInfo is recreated on every parse, so the field is never null afterwards. Its
        // parseJson receives null when the key is absent.
        adSplashInfo.cutRuleInfo = new AdInfo.CutRuleInfo();
        adSplashInfo.cutRuleInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    private static JSONObject toJsonFields(AdInfo.AdSplashInfo adSplashInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each of the five fields parsed with a fallback is written even when zero. This stops a
        // stored 0 from turning into the fallback when the output is parsed again.
        JsonUtils.putValue(json, StringDecoder.decode(""), adSplashInfo.logoPosition);
        JsonUtils.putValue(json, StringDecoder.decode(""), adSplashInfo.mute);
        int skipType = adSplashInfo.skipType;
        if (skipType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), skipType);
        }
        String skipTips = adSplashInfo.skipTips;
        // Empty and null strings are skipped because parseFields restores a missing string as
        // empty.
        if (skipTips != null && !skipTips.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adSplashInfo.skipTips);
        }
        String speakerMuteIconUrl = adSplashInfo.speakerMuteIconUrl;
        if (speakerMuteIconUrl != null && !speakerMuteIconUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adSplashInfo.speakerMuteIconUrl);
        }
        String speakerIconUrl = adSplashInfo.speakerIconUrl;
        if (speakerIconUrl != null && !speakerIconUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adSplashInfo.speakerIconUrl);
        }
        JsonUtils.putValue(json, StringDecoder.decode(""), adSplashInfo.imageDisplaySecond);
        JsonUtils.putValue(json, StringDecoder.decode(""), adSplashInfo.videoDisplaySecond);
        // Ints without a fallback are skipped at 0, the value optInt returns for a missing key, so
        // leaving them out changes nothing on re-parse.
        int countdownShow = adSplashInfo.countdownShow;
        if (countdownShow != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), countdownShow);
        }
        int fullScreenClickSwitch = adSplashInfo.fullScreenClickSwitch;
        if (fullScreenClickSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), fullScreenClickSwitch);
        }
        int skipButtonPosition = adSplashInfo.skipButtonPosition;
        if (skipButtonPosition != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), skipButtonPosition);
        }
        JsonUtils.putValue(json, StringDecoder.decode(""), adSplashInfo.splashShowClickButtonSwitch);
        int skipSecond = adSplashInfo.skipSecond;
        if (skipSecond != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), skipSecond);
        }
        boolean impressionStatisticalChangeSwitch = adSplashInfo.impressionStatisticalChangeSwitch;
        if (impressionStatisticalChangeSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(""), impressionStatisticalChangeSwitch);
        }
        double impressionLimitSize = adSplashInfo.impressionLimitSize;
        // Only exactly 0.0 is left out. NaN compares unequal to 0.0, so a NaN produced by parsing
        // reaches putValue.
        if (impressionLimitSize != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decode(""), impressionLimitSize);
        }
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adSplashInfo.cutRuleInfo);
        return json;
    }
}
