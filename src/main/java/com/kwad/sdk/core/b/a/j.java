/*
 * Converts an ad's base info model to and from a flat JSON object, one key per field. The two
 * interface methods cast the generic model to AdInfo.AdBaseInfo and forward to private static
 * helpers. Callers must therefore pass that exact type, or the cast throws ClassCastException.
 * Parsing reads every field with the opt getters, so missing keys fall back to defaults instead of
 * throwing, and nested parts are handed to their own parseJson. Serializing mirrors parsing: most
 * fields are written only when they differ from their zero or empty default, so those fields parse
 * back unchanged after a round trip.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.t;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class j implements d_2 {
    /**
     * Parsing entry point required by d_2; it only accepts an AdInfo.AdBaseInfo, because any other
     * model type fails the cast.
     */
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((AdInfo.AdBaseInfo) model, jSONObject);
    }

    /**
     * Serializing entry point required by d_2; it has the same cast rule as the parser and returns
     * whatever the static helper builds.
     */
    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((AdInfo.AdBaseInfo) model, jSONObject);
    }

    /**
     * Fills adBaseInfo in place from jSONObject. A null object returns at once and leaves every
     * field as it was. Otherwise every field listed below is overwritten, so an absent key resets
     * that field to 0, false or an empty string, or to the explicit fallback where one is given.
     */
    private static void a(AdInfo.AdBaseInfo adBaseInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Ids, counts and sizes use optLong, so values beyond the int range are kept whole; the
        // other numeric fields use optInt.
        adBaseInfo.creativeId = jSONObject.optLong(com.ixvomex.same.walk.StringDecoder.decode(""));
        adBaseInfo.adSourceType = jSONObject.optInt(com.ixvomex.same.walk.StringDecoder.decode(""));
        adBaseInfo.liveStreamId = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        // optString turns a JSON null into the text of JSONObject.NULL, so this check maps it back
        // to an empty string. Every string field below has the same guard, so no string field ends
        // up holding that literal text.
        if (JSONObject.NULL.toString().equals(adBaseInfo.liveStreamId)) {
            adBaseInfo.liveStreamId = "";
        }
        adBaseInfo.universeLiveType = jSONObject.optInt(com.ixvomex.same.walk.StringDecoder.decode(""));
        adBaseInfo.viewCount = jSONObject.optLong(com.ixvomex.same.walk.StringDecoder.decode(""));
        adBaseInfo.sdkExtraData = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.sdkExtraData)) {
            adBaseInfo.sdkExtraData = "";
        }
        adBaseInfo.adDescription = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adDescription)) {
            adBaseInfo.adDescription = "";
        }
        adBaseInfo.installAppLabel = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.installAppLabel)) {
            adBaseInfo.installAppLabel = "";
        }
        adBaseInfo.openAppLabel = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.openAppLabel)) {
            adBaseInfo.openAppLabel = "";
        }
        adBaseInfo.adMarkIcon = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adMarkIcon)) {
            adBaseInfo.adMarkIcon = "";
        }
        adBaseInfo.adGrayMarkIcon = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adGrayMarkIcon)) {
            adBaseInfo.adGrayMarkIcon = "";
        }
        adBaseInfo.adSourceDescription = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adSourceDescription)) {
            adBaseInfo.adSourceDescription = "";
        }
        adBaseInfo.adOperationType = jSONObject.optInt(com.ixvomex.same.walk.StringDecoder.decode(""));
        adBaseInfo.adActionDescription = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionDescription)) {
            adBaseInfo.adActionDescription = "";
        }
        adBaseInfo.adActionBarColor = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionBarColor)) {
            adBaseInfo.adActionBarColor = "";
        }
        adBaseInfo.adShowDuration = jSONObject.optInt(com.ixvomex.same.walk.StringDecoder.decode(""));
        adBaseInfo.appName = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appName)) {
            adBaseInfo.appName = "";
        }
        adBaseInfo.appIconUrl = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appIconUrl)) {
            adBaseInfo.appIconUrl = "";
        }
        adBaseInfo.appPackageName = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appPackageName)) {
            adBaseInfo.appPackageName = "";
        }
        adBaseInfo.appScore = jSONObject.optInt(com.ixvomex.same.walk.StringDecoder.decode(""));
        adBaseInfo.appDownloadCountDesc = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDownloadCountDesc)) {
            adBaseInfo.appDownloadCountDesc = "";
        }
        adBaseInfo.appCategory = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appCategory)) {
            adBaseInfo.appCategory = "";
        }
        adBaseInfo.appVersion = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appVersion)) {
            adBaseInfo.appVersion = "";
        }
        adBaseInfo.corporationName = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.corporationName)) {
            adBaseInfo.corporationName = "";
        }
        adBaseInfo.packageSize = jSONObject.optLong(com.ixvomex.same.walk.StringDecoder.decode(""));
        // The list is replaced by a fresh one before it is filled, so entries from an earlier
        // parse never carry over. It stays empty, not null, when the array key is missing.
        adBaseInfo.appImageUrl = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Elements are appended in array order; each one is cast to String as it is read.
                adBaseInfo.appImageUrl.add((String) optJSONArray.opt(i));
            }
        }
        // A new MaterialSize is always assigned before parsing, so the field is non-null after any
        // parse. The nested object passed in is null when its key is absent.
        adBaseInfo.appImageSize = new AdInfo.MaterialSize();
        adBaseInfo.appImageSize.parseJson(jSONObject.optJSONObject(com.ixvomex.same.walk.StringDecoder.decode("")));
        adBaseInfo.appDescription = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDescription)) {
            adBaseInfo.appDescription = "";
        }
        adBaseInfo.enableSkipAd = jSONObject.optInt(com.ixvomex.same.walk.StringDecoder.decode(""));
        // These four cache settings pass an explicit fallback, parsed from a decoded string on
        // each call. A missing or non-numeric key therefore gets that fallback instead of 0.
        adBaseInfo.adCacheSwitch = jSONObject.optInt(com.ixvomex.same.walk.StringDecoder.decode(""), new Integer(com.ixvomex.same.walk.StringDecoder.decode("")).intValue());
        adBaseInfo.adCacheSecond = jSONObject.optLong(com.ixvomex.same.walk.StringDecoder.decode(""), new Long(com.ixvomex.same.walk.StringDecoder.decode("")).longValue());
        adBaseInfo.adCacheStrategy = jSONObject.optInt(com.ixvomex.same.walk.StringDecoder.decode(""), new Integer(com.ixvomex.same.walk.StringDecoder.decode("")).intValue());
        adBaseInfo.adCacheSize = jSONObject.optInt(com.ixvomex.same.walk.StringDecoder.decode(""), new Integer(com.ixvomex.same.walk.StringDecoder.decode("")).intValue());
        adBaseInfo.skipSecond = jSONObject.optInt(com.ixvomex.same.walk.StringDecoder.decode(""));
        adBaseInfo.ecpm = jSONObject.optInt(com.ixvomex.same.walk.StringDecoder.decode(""));
        adBaseInfo.videoPlayedNS = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNS)) {
            adBaseInfo.videoPlayedNS = "";
        }
        adBaseInfo.videoPlayedNSConfig = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNSConfig)) {
            adBaseInfo.videoPlayedNSConfig = "";
        }
        adBaseInfo.productName = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.productName)) {
            adBaseInfo.productName = "";
        }
        // ABParams is stored as a JSON-encoded string, not as a nested object, so it is read with
        // optString and then parsed again with new JSONObject. Any failure is caught and ignored,
        // including the empty string a missing key yields, which JSONObject rejects. In that case
        // the fresh ABParams is left unpopulated but non-null.
        adBaseInfo.mABParams = new ABParams();
        try {
            adBaseInfo.mABParams.parseJson(new JSONObject(jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""))));
        } catch (Exception unused) {
        }
        adBaseInfo.showUrl = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.showUrl)) {
            adBaseInfo.showUrl = "";
        }
        adBaseInfo.clickUrl = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.clickUrl)) {
            adBaseInfo.clickUrl = "";
        }
        adBaseInfo.convUrl = jSONObject.optString(com.ixvomex.same.walk.StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.convUrl)) {
            adBaseInfo.convUrl = "";
        }
        adBaseInfo.adAttributeType = jSONObject.optInt(com.ixvomex.same.walk.StringDecoder.decode(""));
        // Like appImageSize, a new H5Config is always assigned before parseJson, so apiExpParam is
        // never null after a parse.
        adBaseInfo.apiExpParam = new AdInfo.H5Config();
        adBaseInfo.apiExpParam.parseJson(jSONObject.optJSONObject(com.ixvomex.same.walk.StringDecoder.decode("")));
        adBaseInfo.taskType = jSONObject.optInt(com.ixvomex.same.walk.StringDecoder.decode(""));
        adBaseInfo.campaignType = jSONObject.optInt(com.ixvomex.same.walk.StringDecoder.decode(""));
        adBaseInfo.itemType = jSONObject.optInt(com.ixvomex.same.walk.StringDecoder.decode(""));
        adBaseInfo.industryFirstLevelId = jSONObject.optInt(com.ixvomex.same.walk.StringDecoder.decode(""));
        // optBoolean returns false for an absent key, so both flags default to off.
        adBaseInfo.extraClickReward = jSONObject.optBoolean(com.ixvomex.same.walk.StringDecoder.decode(""));
        adBaseInfo.enableClientProofreadTime = jSONObject.optBoolean(com.ixvomex.same.walk.StringDecoder.decode(""));
    }

    /**
     * Writes the model's fields into jSONObject, creating a new object when null, and returns it
     * so the caller can chain on the result. Numbers are written only when nonzero, and strings
     * only when non-null and non-empty. For example, creativeId 0 leaves its key out, while
     * creativeId 42 writes 42. Omitting these fields is harmless, because the parser reads a
     * missing key back as the same 0 or empty string.
     */
    private static JSONObject b(AdInfo.AdBaseInfo adBaseInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adBaseInfo.creativeId != 0) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.creativeId);
        }
        if (adBaseInfo.adSourceType != 0) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.adSourceType);
        }
        // The null check matters for models built in code; a model filled by the parser never
        // holds null in these fields.
        if (adBaseInfo.liveStreamId != null && !adBaseInfo.liveStreamId.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.liveStreamId);
        }
        if (adBaseInfo.universeLiveType != 0) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.universeLiveType);
        }
        if (adBaseInfo.viewCount != 0) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.viewCount);
        }
        if (adBaseInfo.sdkExtraData != null && !adBaseInfo.sdkExtraData.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.sdkExtraData);
        }
        if (adBaseInfo.adDescription != null && !adBaseInfo.adDescription.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.adDescription);
        }
        if (adBaseInfo.installAppLabel != null && !adBaseInfo.installAppLabel.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.installAppLabel);
        }
        if (adBaseInfo.openAppLabel != null && !adBaseInfo.openAppLabel.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.openAppLabel);
        }
        if (adBaseInfo.adMarkIcon != null && !adBaseInfo.adMarkIcon.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.adMarkIcon);
        }
        if (adBaseInfo.adGrayMarkIcon != null && !adBaseInfo.adGrayMarkIcon.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.adGrayMarkIcon);
        }
        if (adBaseInfo.adSourceDescription != null && !adBaseInfo.adSourceDescription.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.adSourceDescription);
        }
        if (adBaseInfo.adOperationType != 0) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.adOperationType);
        }
        if (adBaseInfo.adActionDescription != null && !adBaseInfo.adActionDescription.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.adActionDescription);
        }
        if (adBaseInfo.adActionBarColor != null && !adBaseInfo.adActionBarColor.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.adActionBarColor);
        }
        if (adBaseInfo.adShowDuration != 0) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.adShowDuration);
        }
        if (adBaseInfo.appName != null && !adBaseInfo.appName.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.appName);
        }
        if (adBaseInfo.appIconUrl != null && !adBaseInfo.appIconUrl.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.appIconUrl);
        }
        if (adBaseInfo.appPackageName != null && !adBaseInfo.appPackageName.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.appPackageName);
        }
        if (adBaseInfo.appScore != 0) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.appScore);
        }
        if (adBaseInfo.appDownloadCountDesc != null && !adBaseInfo.appDownloadCountDesc.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.appDownloadCountDesc);
        }
        if (adBaseInfo.appCategory != null && !adBaseInfo.appCategory.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.appCategory);
        }
        if (adBaseInfo.appVersion != null && !adBaseInfo.appVersion.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.appVersion);
        }
        if (adBaseInfo.corporationName != null && !adBaseInfo.corporationName.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.corporationName);
        }
        if (adBaseInfo.packageSize != 0) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.packageSize);
        }
        // The image list and the image size object are written with no empty or null check and
        // delegated to t's helpers, so they are present whenever this method runs.
        t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.appImageUrl);
        t.a(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.appImageSize);
        if (adBaseInfo.appDescription != null && !adBaseInfo.appDescription.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.appDescription);
        }
        if (adBaseInfo.enableSkipAd != 0) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.enableSkipAd);
        }
        // The four cache settings are always written, even at 0. On parse, a missing key gives the
        // explicit fallback rather than 0, so omitting a 0 here could read back as a different
        // value.
        t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.adCacheSwitch);
        t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.adCacheSecond);
        t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.adCacheStrategy);
        t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.adCacheSize);
        if (adBaseInfo.skipSecond != 0) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.skipSecond);
        }
        if (adBaseInfo.ecpm != 0) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.ecpm);
        }
        if (adBaseInfo.videoPlayedNS != null && !adBaseInfo.videoPlayedNS.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.videoPlayedNS);
        }
        if (adBaseInfo.videoPlayedNSConfig != null && !adBaseInfo.videoPlayedNSConfig.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.videoPlayedNSConfig);
        }
        if (adBaseInfo.productName != null && !adBaseInfo.productName.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.productName);
        }
        // ABParams is written as its JSON rendered to a string, matching the parser, which expects
        // a string and re-parses it. The key is always written.
        t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.mABParams.toJson().toString());
        if (adBaseInfo.showUrl != null && !adBaseInfo.showUrl.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.showUrl);
        }
        if (adBaseInfo.clickUrl != null && !adBaseInfo.clickUrl.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.clickUrl);
        }
        if (adBaseInfo.convUrl != null && !adBaseInfo.convUrl.equals("")) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.convUrl);
        }
        if (adBaseInfo.adAttributeType != 0) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.adAttributeType);
        }
        // apiExpParam is always handed to t.a, without a null check here, like appImageSize above.
        t.a(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.apiExpParam);
        if (adBaseInfo.taskType != 0) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.taskType);
        }
        if (adBaseInfo.campaignType != 0) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.campaignType);
        }
        if (adBaseInfo.itemType != 0) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.itemType);
        }
        if (adBaseInfo.industryFirstLevelId != 0) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.industryFirstLevelId);
        }
        // Booleans are written only when true. An omitted key reads back as false through
        // optBoolean, so the round trip keeps both values.
        if (adBaseInfo.extraClickReward) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.extraClickReward);
        }
        if (adBaseInfo.enableClientProofreadTime) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), adBaseInfo.enableClientProofreadTime);
        }
        // Returns the same instance that was passed in, or the new one created at the top.
        return jSONObject;
    }
}
