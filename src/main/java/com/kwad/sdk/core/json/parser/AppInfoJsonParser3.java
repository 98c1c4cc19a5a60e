/*
 * Copies an app description between an AppInfoHandler.AppInfo and a JSONObject in both directions:
 * readFromJson and writeToJson are the JsonParser entry points, which cast the model and hand off
 * to the private static parseJson and toJson. Every key is produced at the call site by
 * StringDecoder.decode. Reading gives each field the org.json opt default when its key is missing.
 * Writing emits only fields that differ from those defaults, so written output reads back to the
 * same values, except that null strings come back as empty strings.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppInfoHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AppInfoJsonParser3 implements JsonParser {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        // Any other JsonModel type fails this cast with ClassCastException before a field is read.
        parseJson((AppInfoHandler.AppInfo) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        // A non-null json is filled in place and returned as the same instance.
        return toJson((AppInfoHandler.AppInfo) model, json);
    }

    private static void parseJson(AppInfoHandler.AppInfo appInfo, JSONObject json) {
        // A null object leaves appInfo untouched rather than resetting its fields.
        if (json != null) {
            // optInt yields 0 for a missing or non-numeric value, which is also the value toJson
            // declines to write.
            appInfo.type = json.optInt(StringDecoder.decode(""));
            appInfo.appName = json.optString(StringDecoder.decode(""));
            // optString renders a JSON null as the text of JSONObject.NULL, so this check maps it
            // to an empty string; a real string with that same text is cleared too.
            if (JSONObject.NULL.toString().equals(appInfo.appName)) {
                appInfo.appName = "";
            }
            appInfo.packageName = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(appInfo.packageName)) {
                appInfo.packageName = "";
            }
            appInfo.version = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(appInfo.version)) {
                appInfo.version = "";
            }
            appInfo.versionCode = json.optInt(StringDecoder.decode(""));
            appInfo.targetSdkVersion = json.optInt(StringDecoder.decode(""));
            appInfo.md5 = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(appInfo.md5)) {
                appInfo.md5 = "";
            }
            appInfo.url = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(appInfo.url)) {
                appInfo.url = "";
            }
            appInfo.appDesc = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(appInfo.appDesc)) {
                appInfo.appDesc = "";
            }
            appInfo.icon = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(appInfo.icon)) {
                appInfo.icon = "";
            }
            appInfo.appLabel = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(appInfo.appLabel)) {
                appInfo.appLabel = "";
            }
            appInfo.appId = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(appInfo.appId)) {
                appInfo.appId = "";
            }
            appInfo.apkSha256 = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(appInfo.apkSha256)) {
                appInfo.apkSha256 = "";
            }
            // optBoolean gives false when the key is missing or cannot be read as a boolean, so
            // all three flags default to off.
            appInfo.isDeepLink = json.optBoolean(StringDecoder.decode(""));
            appInfo.isSilent = json.optBoolean(StringDecoder.decode(""));
            appInfo.autoInstall = json.optBoolean(StringDecoder.decode(""));
        }
    }

    private static JSONObject toJson(AppInfoHandler.AppInfo appInfo, JSONObject json) {
        // With no target a new object is made, and it holds only the non-default fields.
        if (json == null) {
            json = new JSONObject();
        }
        // For example, a type of 0 writes no key, and parseJson of that output reads 0 back.
        if (appInfo.type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.type);
        }
        // Null and empty are both omitted; parseJson turns a missing key into an empty string, so
        // a null appName comes back as empty, not null.
        if (appInfo.appName != null && !appInfo.appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.appName);
        }
        if (appInfo.packageName != null && !appInfo.packageName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.packageName);
        }
        if (appInfo.version != null && !appInfo.version.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.version);
        }
        if (appInfo.versionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.versionCode);
        }
        if (appInfo.targetSdkVersion != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.targetSdkVersion);
        }
        if (appInfo.md5 != null && !appInfo.md5.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.md5);
        }
        if (appInfo.url != null && !appInfo.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.url);
        }
        if (appInfo.appDesc != null && !appInfo.appDesc.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.appDesc);
        }
        if (appInfo.icon != null && !appInfo.icon.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.icon);
        }
        if (appInfo.appLabel != null && !appInfo.appLabel.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.appLabel);
        }
        if (appInfo.appId != null && !appInfo.appId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.appId);
        }
        if (appInfo.apkSha256 != null && !appInfo.apkSha256.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.apkSha256);
        }
        // Only true flags are written, because a missing key already reads as false.
        if (appInfo.isDeepLink) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.isDeepLink);
        }
        if (appInfo.isSilent) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.isSilent);
        }
        if (appInfo.autoInstall) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.autoInstall);
        }
        return json;
    }
}
