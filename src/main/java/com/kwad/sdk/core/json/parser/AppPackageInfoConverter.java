/*
 * Maps the six string fields, two int fields and one boolean of an ApkPackageInfo to and from a
 * JSONObject. Decoding reads every field with org.json's opt getters, so a missing key gives "", 0
 * or false. Encoding writes a field only when it differs from those defaults, so decoding the
 * output restores the same values. The public methods cast and forward, and a null JSON object on
 * decode leaves the model untouched.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.apkinfo.ApkPackageInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AppPackageInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        decodeFields((ApkPackageInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return encodeFields((ApkPackageInfo) model, json);
    }

    private static void decodeFields(ApkPackageInfo appPackageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "" when the key is absent, so after this step and the null check
        // below, appId is never null.
        appPackageInfo.appId = json.optString(StringDecoder.decode(""));
        // optString yields "null" for a JSON null; keep an empty string instead
        if (JSONObject.NULL.toString().equals(appPackageInfo.appId)) {
            appPackageInfo.appId = "";
        }
        // Each string field repeats the same two steps: read, then replace the literal text "null"
        // with "". The replacement also turns a real string value "null" into "".
        appPackageInfo.md5 = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appPackageInfo.md5)) {
            appPackageInfo.md5 = "";
        }
        appPackageInfo.fileName = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appPackageInfo.fileName)) {
            appPackageInfo.fileName = "";
        }
        appPackageInfo.packageUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appPackageInfo.packageUrl)) {
            appPackageInfo.packageUrl = "";
        }
        appPackageInfo.version = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appPackageInfo.version)) {
            appPackageInfo.version = "";
        }
        appPackageInfo.packageName = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appPackageInfo.packageName)) {
            appPackageInfo.packageName = "";
        }
        // optInt yields 0 for a missing key or a value that can't be read as a number, such as
        // "abc". A numeric string "3" reads as 3, and a double 2.9 is truncated to 2.
        appPackageInfo.loadType = json.optInt(StringDecoder.decode(""));
        appPackageInfo.packageType = json.optInt(StringDecoder.decode(""));
        // optBoolean accepts true or the strings "true" and "false" in any case, and anything else
        // gives false.
        appPackageInfo.autoInstall = json.optBoolean(StringDecoder.decode(""));
    }

    /**
     * Returns the same object it was given when that object is non-null, so callers can add these
     * fields to a JSON object they already hold.
     */
    private static JSONObject encodeFields(ApkPackageInfo appPackageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null or empty strings are left out rather than written as "", the mirror of decoding,
        // which turns missing keys into "".
        if (appPackageInfo.appId != null && !appPackageInfo.appId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appPackageInfo.appId);
        }
        if (appPackageInfo.md5 != null && !appPackageInfo.md5.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appPackageInfo.md5);
        }
        if (appPackageInfo.fileName != null && !appPackageInfo.fileName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appPackageInfo.fileName);
        }
        if (appPackageInfo.packageUrl != null && !appPackageInfo.packageUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appPackageInfo.packageUrl);
        }
        if (appPackageInfo.version != null && !appPackageInfo.version.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appPackageInfo.version);
        }
        if (appPackageInfo.packageName != null && !appPackageInfo.packageName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appPackageInfo.packageName);
        }
        // Zero ints and a false autoInstall are omitted, so after a round trip a stored 0 and an
        // absent key can't be told apart.
        if (appPackageInfo.loadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appPackageInfo.loadType);
        }
        if (appPackageInfo.packageType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appPackageInfo.packageType);
        }
        if (appPackageInfo.autoInstall) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appPackageInfo.autoInstall);
        }
        return json;
    }
}
