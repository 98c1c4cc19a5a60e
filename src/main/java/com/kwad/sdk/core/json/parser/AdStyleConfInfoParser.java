/*
 * Serialises AdInfo.AdStyleConfInfo and fills it from JSON. parseJson and toJson cast the model
 * and hand it to two static helpers that use the same keys from StringDecoder.decode. Besides
 * ints, longs and booleans, the model holds two nested objects, AdShowVideoH5Info and
 * NativeAdInfo, which are rebuilt on every parse and written through JsonUtils.putJsonModel. The
 * three int fields with parse fallbacks are always written. The other scalars are written only
 * when non-zero or true, so default values are left out of the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AdStyleConfInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdInfo.AdStyleConfInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((AdInfo.AdStyleConfInfo) model, json);
    }

    private static void parseFields(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject json) {
        // A null source leaves every field, including both nested objects, as it was.
        if (json == null) {
            return;
        }
        // The fallback comes from parsing a decoded string with new Integer and is used when the
        // key is absent or not numeric. A decoded string that is not an integer would make this
        // line throw NumberFormatException.
        adStyleConfInfo.fullScreenSkipShowTime = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        adStyleConfInfo.rewardSkipConfirmSwitch = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        // The two close delays are longs; optLong gives 0 for a missing key, which toJsonFields
        // treats as unset.
        adStyleConfInfo.closeDelaySeconds = json.optLong(StringDecoder.decode(""));
        adStyleConfInfo.playableCloseSeconds = json.optLong(StringDecoder.decode(""));
        adStyleConfInfo.rewardVideoInteractSwitch = json.optBoolean(StringDecoder.decode(""));
        // The nested object is replaced even when its key is missing; its parseJson then receives
        // null, and the field is still non-null afterwards.
        adStyleConfInfo.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
        adStyleConfInfo.adShowVideoH5Info.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adStyleConfInfo.adPushSwitch = json.optBoolean(StringDecoder.decode(""));
        adStyleConfInfo.adPushShowAfterTime = json.optInt(StringDecoder.decode(""));
        // Unlike adPushShowAfterTime above, the interval has a fallback, so when both keys are
        // absent the delay becomes 0 and the interval takes the decoded default.
        adStyleConfInfo.adPushIntervalTime = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        // NativeAdInfo follows the same rule as AdShowVideoH5Info: a new instance is created on
        // every parse, whether or not the key is present.
        adStyleConfInfo.nativeAdInfo = new AdInfo.NativeAdInfo();
        adStyleConfInfo.nativeAdInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adStyleConfInfo.useNativeForOuterLiveAd = json.optBoolean(StringDecoder.decode(""));
        adStyleConfInfo.adPushDownloadJumpType = json.optInt(StringDecoder.decode(""));
        adStyleConfInfo.actionBarType = json.optInt(StringDecoder.decode(""));
        adStyleConfInfo.endCardType = json.optInt(StringDecoder.decode(""));
        adStyleConfInfo.confirmCardType = json.optInt(StringDecoder.decode(""));
        adStyleConfInfo.innerAdType = json.optInt(StringDecoder.decode(""));
    }

    private static JSONObject toJsonFields(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // These two are written even when zero, so that re-parsing does not replace a stored 0
        // with the fallback.
        JsonUtils.putValue(json, StringDecoder.decode(""), adStyleConfInfo.fullScreenSkipShowTime);
        JsonUtils.putValue(json, StringDecoder.decode(""), adStyleConfInfo.rewardSkipConfirmSwitch);
        long closeDelaySeconds = adStyleConfInfo.closeDelaySeconds;
        if (closeDelaySeconds != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), closeDelaySeconds);
        }
        long playableCloseSeconds = adStyleConfInfo.playableCloseSeconds;
        if (playableCloseSeconds != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), playableCloseSeconds);
        }
        boolean rewardVideoInteractSwitch = adStyleConfInfo.rewardVideoInteractSwitch;
        if (rewardVideoInteractSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(""), rewardVideoInteractSwitch);
        }
        // The nested models are written without a guard, unlike the scalars around them.
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adStyleConfInfo.adShowVideoH5Info);
        boolean adPushSwitch = adStyleConfInfo.adPushSwitch;
        if (adPushSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adPushSwitch);
        }
        int adPushShowAfterTime = adStyleConfInfo.adPushShowAfterTime;
        if (adPushShowAfterTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adPushShowAfterTime);
        }
        // Written unconditionally for the same reason as the two skip fields above, since it also
        // has a parse fallback.
        JsonUtils.putValue(json, StringDecoder.decode(""), adStyleConfInfo.adPushIntervalTime);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adStyleConfInfo.nativeAdInfo);
        boolean useNativeForOuterLiveAd = adStyleConfInfo.useNativeForOuterLiveAd;
        if (useNativeForOuterLiveAd) {
            JsonUtils.putValue(json, StringDecoder.decode(""), useNativeForOuterLiveAd);
        }
        int adPushDownloadJumpType = adStyleConfInfo.adPushDownloadJumpType;
        // The last five ints all default to 0 in parseFields, so zero is skipped for each of them.
        if (adPushDownloadJumpType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adPushDownloadJumpType);
        }
        int actionBarType = adStyleConfInfo.actionBarType;
        if (actionBarType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), actionBarType);
        }
        int endCardType = adStyleConfInfo.endCardType;
        if (endCardType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), endCardType);
        }
        int confirmCardType = adStyleConfInfo.confirmCardType;
        if (confirmCardType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), confirmCardType);
        }
        int innerAdType = adStyleConfInfo.innerAdType;
        if (innerAdType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), innerAdType);
        }
        return json;
    }
}
