/*
 * Copies a device and app description between a DeviceInfo model and a JSONObject in both
 * directions through the JsonParser interface. parseFromJson and buildToJson only cast the model
 * and hand off to the two private static helpers, so passing any other JsonModel type fails with a
 * ClassCastException. Reading fills every field, using an empty string, 0 or false when a key is
 * absent. Writing leaves out any field still at one of those values, so an omitted field reads
 * back as the same default. Every key name is produced at run time by StringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.DeviceInfoHandler.DeviceInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AppInfoJsonParser2 implements JsonParser {
    /**
     * Entry point for reading: the model argument must really be a DeviceInfo, and it is filled in
     * place rather than returned.
     */
    @Override
    public final void parseFromJson(JsonModel paramAppInfo, JSONObject paramJSONObject) {
        parseAppInfo((DeviceInfo) paramAppInfo, paramJSONObject);
    }

    /**
     * Entry point for writing: returns the JSONObject it was given with fields added, or a new one
     * when it was given null.
     */
    @Override
    public final JSONObject buildToJson(JsonModel paramAppInfo, JSONObject paramJSONObject) {
        return buildAppInfo((DeviceInfo) paramAppInfo, paramJSONObject);
    }
    /**
     * 解析json代码
     */
    private static void parseAppInfo(DeviceInfo outerClass, JSONObject json) {
        // A null source returns at once and leaves every field of the model as it was, instead of
        // resetting them to defaults. Otherwise fields are read in a fixed sequence, each one
        // independent of the others. The opt calls return defaults instead of throwing, so a bad
        // or missing value for one key does not stop the rest from being read.
        if (json == null) {
            return;
        }

        // optString gives "" for a missing key but hands a JSON null back as the text "null". The
        // check below turns that text into "", whether it came from a JSON null or a literal
        // "null" string, so callers see one empty value. The same pattern repeats for every string
        // field that follows.
        outerClass.sdkType =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.sdkType)) {
            outerClass.sdkType = "";
        }

        // optInt gives 0 for a missing key or a value that cannot be read as a number. It converts
        // numeric strings and truncates decimals, so "42" becomes 42 and 3.9 becomes 3. Integer
        // fields get no null check because 0 already covers that case.
        outerClass.sdkVersionCode =
                json.optInt(StringDecoder.decode(""));
        outerClass.sdkPlatform =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.sdkPlatform)) {
            outerClass.sdkPlatform = "";
        }

        outerClass.apiVersion =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.apiVersion)) {
            outerClass.apiVersion = "";
        }

        outerClass.apiVersionCode =
                json.optInt(StringDecoder.decode(""));
        outerClass.clientType =
                json.optInt(StringDecoder.decode(""));
        outerClass.appVersion =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.appVersion)) {
            outerClass.appVersion = "";
        }

        outerClass.appName =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.appName)) {
            outerClass.appName = "";
        }

        outerClass.appId =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.appId)) {
            outerClass.appId = "";
        }

        outerClass.deviceSig =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.deviceSig)) {
            outerClass.deviceSig = "";
        }

        outerClass.uaInfo =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.uaInfo)) {
            outerClass.uaInfo = "";
        }

        outerClass.extraParam =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.extraParam)) {
            outerClass.extraParam = "";
        }

        outerClass.networkType =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.networkType)) {
            outerClass.networkType = "";
        }

        outerClass.romVersion =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.romVersion)) {
            outerClass.romVersion = "";
        }

        outerClass.model =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.model)) {
            outerClass.model = "";
        }

        outerClass.manufacturer =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.manufacturer)) {
            outerClass.manufacturer = "";
        }

        outerClass.osType =
                json.optInt(StringDecoder.decode(""));
        outerClass.osVersion =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.osVersion)) {
            outerClass.osVersion = "";
        }

        outerClass.osApiLevel =
                json.optInt(StringDecoder.decode(""));
        outerClass.language =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.language)) {
            outerClass.language = "";
        }

        outerClass.locale =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.locale)) {
            outerClass.locale = "";
        }

        outerClass.deviceId =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.deviceId)) {
            outerClass.deviceId = "";
        }

        // optBoolean gives false when the key is missing or the value is not a boolean, and it
        // also accepts the strings "true" and "false" in any letter case.
        outerClass.isExternal =
                json.optBoolean(StringDecoder.decode(""));
        // Width and height are read separately, so a source holding only one of them leaves the
        // other at 0.
        outerClass.screenWidth =
                json.optInt(StringDecoder.decode(""));
        outerClass.screenHeight =
                json.optInt(StringDecoder.decode(""));
        outerClass.networkName =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.networkName)) {
            outerClass.networkName = "";
        }

        outerClass.oaid =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.oaid)) {
            outerClass.oaid = "";
        }

        outerClass.imsi =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.imsi)) {
            outerClass.imsi = "";
        }

        outerClass.androidId =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.androidId)) {
            outerClass.androidId = "";
        }

        // The bar heights default to 0 like the other integer fields, so a real zero height cannot
        // be told apart from an absent key.
        outerClass.statusBarHeight =
                json.optInt(StringDecoder.decode(""));
        outerClass.titleBarHeight =
                json.optInt(StringDecoder.decode(""));
        // extraInfo is read as a plain string. A nested JSON object under this key comes back from
        // optString as its JSON text, not as a parsed object.
        outerClass.extraInfo =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.extraInfo)) {
            outerClass.extraInfo = "";
        }

    }

    /**
     * 构建 json 代码
     */
    private static JSONObject buildAppInfo(DeviceInfo outerClass, JSONObject json) {
        // Writing into a caller's JSONObject keeps whatever keys it already holds, so one object
        // can be built up by several parsers, and only a null argument gets a fresh object. The
        // model itself must not be null, since every field is read without a check.
        if (json == null) {
            json = new JSONObject();
        }

        // Strings are written only when neither null nor empty, so a model parsed from a source
        // that lacked this key adds nothing here.
        if (outerClass.sdkType != null && !outerClass.sdkType.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.sdkType);
        }

        // Integer fields are skipped at 0. For example, sdkVersionCode 0 is left out and parsing
        // that output reads 0 back through optInt's default, while 5 is written and read back as
        // 5.
        if (outerClass.sdkVersionCode != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.sdkVersionCode);
        }

        if (outerClass.sdkPlatform != null && !outerClass.sdkPlatform.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.sdkPlatform);
        }

        if (outerClass.apiVersion != null && !outerClass.apiVersion.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.apiVersion);
        }

        if (outerClass.apiVersionCode != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.apiVersionCode);
        }

        if (outerClass.clientType != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.clientType);
        }

        if (outerClass.appVersion != null && !outerClass.appVersion.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.appVersion);
        }

        if (outerClass.appName != null && !outerClass.appName.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.appName);
        }

        if (outerClass.appId != null && !outerClass.appId.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.appId);
        }

        if (outerClass.deviceSig != null && !outerClass.deviceSig.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.deviceSig);
        }

        if (outerClass.uaInfo != null && !outerClass.uaInfo.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.uaInfo);
        }

        if (outerClass.extraParam != null && !outerClass.extraParam.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.extraParam);
        }

        if (outerClass.networkType != null && !outerClass.networkType.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.networkType);
        }

        if (outerClass.romVersion != null && !outerClass.romVersion.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.romVersion);
        }

        if (outerClass.model != null && !outerClass.model.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.model);
        }

        if (outerClass.manufacturer != null && !outerClass.manufacturer.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.manufacturer);
        }

        if (outerClass.osType != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.osType);
        }

        if (outerClass.osVersion != null && !outerClass.osVersion.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.osVersion);
        }

        if (outerClass.osApiLevel != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.osApiLevel);
        }

        if (outerClass.language != null && !outerClass.language.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.language);
        }

        if (outerClass.locale != null && !outerClass.locale.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.locale);
        }

        if (outerClass.deviceId != null && !outerClass.deviceId.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.deviceId);
        }

        // The flag is written only when true, because false is what optBoolean already returns for
        // a missing key.
        if (outerClass.isExternal) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.isExternal);
        }

        // Width and height are checked independently, so a model with width 1080 and height 0
        // writes only the width entry.
        if (outerClass.screenWidth != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.screenWidth);
        }

        if (outerClass.screenHeight != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.screenHeight);
        }

        if (outerClass.networkName != null && !outerClass.networkName.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.networkName);
        }

        if (outerClass.oaid != null && !outerClass.oaid.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.oaid);
        }

        if (outerClass.imsi != null && !outerClass.imsi.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.imsi);
        }

        if (outerClass.androidId != null && !outerClass.androidId.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.androidId);
        }

        // The bar heights follow the same zero rule, so a zero height is dropped from the output
        // and reappears as 0 on the next parse.
        if (outerClass.statusBarHeight != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.statusBarHeight);
        }

        if (outerClass.titleBarHeight != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.titleBarHeight);
        }

        if (outerClass.extraInfo != null && !outerClass.extraInfo.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.extraInfo);
        }

        // Returns the filled object, which is the caller's own instance unless null was passed in.
        return json;
    }

}
