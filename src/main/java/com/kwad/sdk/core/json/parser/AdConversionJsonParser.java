/*
 * Maps an ad-conversion model, which carries landing-page, deeplink, download and callback
 * settings, between a JSONObject and its fields. parseFromJson casts the model and reads every
 * field, building fresh nested objects and a fresh deeplink list. toJson writes most fields only
 * when they are non-default and a few unconditionally. Nested models parse themselves through
 * their own parseJson and are written back with JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConversionJsonParser implements JsonParser {
    /**
     * Returns early on null json, so earlier values stay as they were, including the nested
     * objects and the deeplink list.
     */
    private static void readAdConversionInfo(AdInfo.AdConversionInfo info, JSONObject json) {
        if (json == null) {
            return;
        }

        info.h5Url = json.optString(StringDecoder.decode(""));
        // optString yields "null" for a JSON null; keep an empty string instead
        if (JSONObject.NULL.toString().equals(info.h5Url)) {
            info.h5Url = "";
        }

        info.h5Type = json.optInt(StringDecoder.decode(""));
        info.deeplinkUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.deeplinkUrl)) {
            info.deeplinkUrl = "";
        }

        // A new list replaces any previous one on every parse, so an absent or non-array key
        // leaves deeplinkConf empty rather than null.
        info.deeplinkConf = new ArrayList();
        JSONArray deeplinkArray = json.optJSONArray(StringDecoder.decode(""));
        if (deeplinkArray != null) {
            for (int i = 0; i < deeplinkArray.length(); i++) {
                AdInfo.AdConversionInfo.DeeplinkItemInfo itemInfo = new AdInfo.AdConversionInfo.DeeplinkItemInfo();
                // optJSONObject returns null for an element that is not an object, and that null
                // is still handed to parseJson; each index adds one item, so the list length
                // always equals the array length.
                JSONObject itemJson = deeplinkArray.optJSONObject(i);
                itemInfo.parseJson(itemJson);

                info.deeplinkConf.add(itemInfo);
            }
        }

        info.deeplinkExtra = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.deeplinkExtra)) {
            info.deeplinkExtra = "";
        }

        info.appDownloadUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.appDownloadUrl)) {
            info.appDownloadUrl = "";
        }

        info.marketUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.marketUrl)) {
            info.marketUrl = "";
        }

        info.supportThirdDownload = json.optInt(StringDecoder.decode(""));
        // Unlike the plain optInt reads, a missing or non-numeric key falls back to a default
        // parsed from a decoded string, so absence does not mean zero here; the two deeplink time
        // limits and the back-off time below read the same way.
        info.retryH5TimeStep = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        info.playableUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.playableUrl)) {
            info.playableUrl = "";
        }

        // Both nested models are created fresh before parsing, so they are non-null after any
        // parse of a non-null json even when their keys are absent; what parseJson does with a
        // null object is up to those classes.
        info.playableStyleInfo = new AdInfo.PlayableStyleInfo();
        info.playableStyleInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));

        AdInfo.SmallAppJumpInfo smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
        info.smallAppJumpInfo = smallAppJumpInfo;
        smallAppJumpInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));

        info.webUriSourceType = json.optInt(StringDecoder.decode(""));
        info.callbackUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.callbackUrl)) {
            info.callbackUrl = "";
        }

        info.callbackUrlInfo = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.callbackUrlInfo)) {
            info.callbackUrlInfo = "";
        }

        // optBoolean gives false for a missing key, matching the write side, which emits these
        // flags only when true.
        info.blockCallbackIfSpam = json.optBoolean(StringDecoder.decode(""));
        info.needDeeplinkReplaceAdapta = json.optBoolean(StringDecoder.decode(""));
        info.h5DeeplinkLimitedTimeMs = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        info.playableDeeplinkLimitedTimeMs = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        info.isSupportKeepPlaying = json.optBoolean(StringDecoder.decode(""));
        info.keepPlayingBackOffTime = json.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
    }

    /**
     * Writes into the caller's object when one is supplied, so keys already there survive unless
     * overwritten; otherwise starts a new one.
     */
    private static JSONObject writeAdConversionInfo(AdInfo.AdConversionInfo info, JSONObject json) {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }

        // Strings are emitted only when non-null and non-empty, ints only when non-zero, booleans
        // only when true; reading the output back restores those same defaults for the skipped
        // keys.
        if (info.h5Url != null && !info.h5Url.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), info.h5Url);
        }

        if (info.h5Type != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), info.h5Type);
        }

        if (info.deeplinkUrl != null && !info.deeplinkUrl.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), info.deeplinkUrl);
        }

        // The deeplink list is written on every call with no null or empty check, unlike the
        // string fields around it.
        JsonUtils.putValue(result, StringDecoder.decode(""), info.deeplinkConf);
        if (info.deeplinkExtra != null && !info.deeplinkExtra.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), info.deeplinkExtra);
        }

        if (info.appDownloadUrl != null && !info.appDownloadUrl.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), info.appDownloadUrl);
        }

        if (info.marketUrl != null && !info.marketUrl.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), info.marketUrl);
        }

        if (info.supportThirdDownload != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), info.supportThirdDownload);
        }

        // retryH5TimeStep is written unconditionally; if it were skipped when zero, the next read
        // would substitute the decoded default instead of 0. The two time limits and the back-off
        // time below are handled the same way.
        JsonUtils.putValue(result, StringDecoder.decode(""), info.retryH5TimeStep);
        if (info.playableUrl != null && !info.playableUrl.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), info.playableUrl);
        }

        JsonUtils.putModel(result, StringDecoder.decode(""), info.playableStyleInfo);
        JsonUtils.putModel(result, StringDecoder.decode(""), info.smallAppJumpInfo);
        if (info.webUriSourceType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), info.webUriSourceType);
        }

        if (info.callbackUrl != null && !info.callbackUrl.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), info.callbackUrl);
        }

        if (info.callbackUrlInfo != null && !info.callbackUrlInfo.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), info.callbackUrlInfo);
        }

        if (info.blockCallbackIfSpam) {
            JsonUtils.putValue(result, StringDecoder.decode(""), info.blockCallbackIfSpam);
        }

        if (info.needDeeplinkReplaceAdapta) {
            JsonUtils.putValue(result, StringDecoder.decode(""), info.needDeeplinkReplaceAdapta);
        }

        JsonUtils.putValue(result, StringDecoder.decode(""), info.h5DeeplinkLimitedTimeMs);
        JsonUtils.putValue(result, StringDecoder.decode(""), info.playableDeeplinkLimitedTimeMs);
        if (info.isSupportKeepPlaying) {
            JsonUtils.putValue(result, StringDecoder.decode(""), info.isSupportKeepPlaying);
        }

        JsonUtils.putValue(result, StringDecoder.decode(""), info.keepPlayingBackOffTime);
        return result;
    }

    @Override
    public final void parseFromJson(JsonModel model, JSONObject json) {
        readAdConversionInfo((AdInfo.AdConversionInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeAdConversionInfo((AdInfo.AdConversionInfo) model, json);
    }
}
