/*
 * Reads and writes the download safety info model: app and corporation names, version, package
 * size, several URLs and texts, pop-up and tip bar switches, and a nested compliance info object.
 * The reader fills the model field by field from a JSON object and leaves it untouched when that
 * object is null. The writer puts values into the caller's JSON object, or a new one, and returns
 * it. Empty strings, zero size and false switches are mostly left out on write, and the reader
 * turns them back into the same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class DownloadSafeInfoJsonParser implements JsonParser {
    /**
     * Mutates the given model in place. Fields whose keys are missing get optString's empty
     * string, optLong's 0 or optBoolean's false, except the two switches that are read with an
     * explicit fallback below.
     */
    private static void readSafeInfo(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString yields the text "null" for JSON null values; store those as empty strings
        downloadSafeInfo.permissionInfo = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.permissionInfo)) {
            downloadSafeInfo.permissionInfo = "";
        }
        downloadSafeInfo.appName = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appName)) {
            downloadSafeInfo.appName = "";
        }
        downloadSafeInfo.corporationName = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.corporationName)) {
            downloadSafeInfo.corporationName = "";
        }
        // A missing or non-numeric size becomes 0, the same value the writer skips.
        downloadSafeInfo.packageSize = jsonObject.optLong(StringDecoder.decode(""));
        downloadSafeInfo.appVersion = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appVersion)) {
            downloadSafeInfo.appVersion = "";
        }
        downloadSafeInfo.appPrivacyUrl = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPrivacyUrl)) {
            downloadSafeInfo.appPrivacyUrl = "";
        }
        downloadSafeInfo.appPermissionInfoUrl = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPermissionInfoUrl)) {
            downloadSafeInfo.appPermissionInfoUrl = "";
        }
        downloadSafeInfo.introductionInfo = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfo)) {
            downloadSafeInfo.introductionInfo = "";
        }
        downloadSafeInfo.introductionInfoUrl = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfoUrl)) {
            downloadSafeInfo.introductionInfoUrl = "";
        }
        downloadSafeInfo.secWindowPopNoWifiSwitch = jsonObject.optBoolean(StringDecoder.decode(""));
        downloadSafeInfo.secWindowPopSwitch = jsonObject.optBoolean(StringDecoder.decode(""));
        // The fallback is built by passing a decoded string to the Boolean constructor, which
        // gives true only for the text "true" in any letter case. optBoolean uses it only when the
        // key is absent or its value can't be read as a boolean.
        downloadSafeInfo.downloadPauseEnable = jsonObject.optBoolean(StringDecoder.decode(""), new Boolean(StringDecoder.decode("")).booleanValue());
        downloadSafeInfo.windowPopUrl = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.windowPopUrl)) {
            downloadSafeInfo.windowPopUrl = "";
        }
        // This follows the same pattern as downloadPauseEnable, and it is why the writer emits
        // both switches unconditionally: an omitted false would be read back as the fallback.
        downloadSafeInfo.webPageTipbarSwitch = jsonObject.optBoolean(StringDecoder.decode(""), new Boolean(StringDecoder.decode("")).booleanValue());
        downloadSafeInfo.webPageTipbarText = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.webPageTipbarText)) {
            downloadSafeInfo.webPageTipbarText = "";
        }
        downloadSafeInfo.autoDownloadUrl = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.autoDownloadUrl)) {
            downloadSafeInfo.autoDownloadUrl = "";
        }
        // A fresh ComplianceInfo replaces any earlier one on every read, even when the nested
        // object is missing, in which case optJSONObject passes null to its parseJson.
        downloadSafeInfo.complianceInfo = new AdInfo.ComplianceInfo();
        downloadSafeInfo.complianceInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
    }

    /**
     * Writes into the given JSON object when one is supplied, so keys already there survive unless
     * overwritten; a null argument starts a new object.
     */
    private static JSONObject writeSafeInfo(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty strings are skipped, so a field the reader normalised to "" produces no
        // key at all.
        if (downloadSafeInfo.permissionInfo != null && !downloadSafeInfo.permissionInfo.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadSafeInfo.permissionInfo);
        }
        if (downloadSafeInfo.appName != null && !downloadSafeInfo.appName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadSafeInfo.appName);
        }
        if (downloadSafeInfo.corporationName != null && !downloadSafeInfo.corporationName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadSafeInfo.corporationName);
        }
        if (downloadSafeInfo.packageSize != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadSafeInfo.packageSize);
        }
        if (downloadSafeInfo.appVersion != null && !downloadSafeInfo.appVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadSafeInfo.appVersion);
        }
        if (downloadSafeInfo.appPrivacyUrl != null && !downloadSafeInfo.appPrivacyUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadSafeInfo.appPrivacyUrl);
        }
        if (downloadSafeInfo.appPermissionInfoUrl != null && !downloadSafeInfo.appPermissionInfoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadSafeInfo.appPermissionInfoUrl);
        }
        if (downloadSafeInfo.introductionInfo != null && !downloadSafeInfo.introductionInfo.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadSafeInfo.introductionInfo);
        }
        if (downloadSafeInfo.introductionInfoUrl != null && !downloadSafeInfo.introductionInfoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadSafeInfo.introductionInfoUrl);
        }
        // These two switches are written only when true; when the key is absent, the reader's
        // false default restores them.
        if (downloadSafeInfo.secWindowPopNoWifiSwitch) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadSafeInfo.secWindowPopNoWifiSwitch);
        }
        if (downloadSafeInfo.secWindowPopSwitch) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadSafeInfo.secWindowPopSwitch);
        }
        // Written even when false, unlike the switches above, because the reader's fallback for
        // this key is not fixed at false.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadSafeInfo.downloadPauseEnable);
        if (downloadSafeInfo.windowPopUrl != null && !downloadSafeInfo.windowPopUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadSafeInfo.windowPopUrl);
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadSafeInfo.webPageTipbarSwitch);
        if (downloadSafeInfo.webPageTipbarText != null && !downloadSafeInfo.webPageTipbarText.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadSafeInfo.webPageTipbarText);
        }
        if (downloadSafeInfo.autoDownloadUrl != null && !downloadSafeInfo.autoDownloadUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadSafeInfo.autoDownloadUrl);
        }
        // The compliance info is handed to putJsonModel unconditionally, with no null check here.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(""), downloadSafeInfo.complianceInfo);
        return jsonObject;
    }

    /**
     * Casts the model to DownloadSafeInfo; any other JsonModel type throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readSafeInfo((AdInfo.DownloadSafeInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeSafeInfo((AdInfo.DownloadSafeInfo) jsonModel, jsonObject);
    }
}
