/*
 * Maps an AppEnvInfo model of device, app and environment fields to and from a JSONObject for
 * JsonParser, with keys from StringDecoder.decode. Reading fills the model in place, turning a
 * JSON null into an empty string and a missing number into zero. Writing adds only fields that
 * differ from those defaults. writeJson returns the object it was given, or a new one when given
 * null.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.ae.AppEnvInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

/**
 * Holds no state, so the two methods share nothing beyond the key decoder and one instance can
 * handle many models.
 */
public final class AppEnvInfoJsonConverter implements JsonParser {
    /**
     * Throws ClassCastException for a model that is not an AppEnvInfo.
     */
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAppEnvInfo((AppEnvInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildAppEnvInfoJson((AppEnvInfo) jsonModel, jSONObject);
    }

    /**
     * Returns without touching the model when jSONObject is null. Otherwise it assigns every
     * field, so fields whose keys are absent are reset to "" or 0 rather than kept.
     */
    private static void parseAppEnvInfo(AppEnvInfo appEnvInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString turns a missing key into "" but a JSON null into the text "null". The check
        // that follows maps that text to "", which also empties a field whose real value is the
        // string null. Each string field below repeats this pair.
        appEnvInfo.deviceId = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.deviceId)) {
            appEnvInfo.deviceId = "";
        }
        // optInt yields 0 for a missing key or a non-numeric value and truncates fractions, so 3.9
        // becomes 3.
        appEnvInfo.deviceType = jSONObject.optInt(StringDecoder.decode(""));
        appEnvInfo.brand = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.brand)) {
            appEnvInfo.brand = "";
        }
        appEnvInfo.screenWidth = jSONObject.optInt(StringDecoder.decode(""));
        appEnvInfo.screenHeight = jSONObject.optInt(StringDecoder.decode(""));
        appEnvInfo.appVersion = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.appVersion)) {
            appEnvInfo.appVersion = "";
        }
        appEnvInfo.appName = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.appName)) {
            appEnvInfo.appName = "";
        }
        appEnvInfo.appId = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.appId)) {
            appEnvInfo.appId = "";
        }
        appEnvInfo.osVersion = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.osVersion)) {
            appEnvInfo.osVersion = "";
        }
        appEnvInfo.language = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.language)) {
            appEnvInfo.language = "";
        }
        appEnvInfo.model = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.model)) {
            appEnvInfo.model = "";
        }
        appEnvInfo.manufacturer = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.manufacturer)) {
            appEnvInfo.manufacturer = "";
        }
        appEnvInfo.networkType = jSONObject.optInt(StringDecoder.decode(""));
        appEnvInfo.ipAddress = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.ipAddress)) {
            appEnvInfo.ipAddress = "";
        }
        appEnvInfo.sdkType = jSONObject.optInt(StringDecoder.decode(""));
        appEnvInfo.channel = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.channel)) {
            appEnvInfo.channel = "";
        }
        appEnvInfo.timezone = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appEnvInfo.timezone)) {
            appEnvInfo.timezone = "";
        }
        // The four counters likewise fall back to 0 and are stored as read, with no range check.
        appEnvInfo.ramSize = jSONObject.optInt(StringDecoder.decode(""));
        appEnvInfo.romSize = jSONObject.optInt(StringDecoder.decode(""));
        appEnvInfo.cpuCount = jSONObject.optInt(StringDecoder.decode(""));
        appEnvInfo.batteryLevel = jSONObject.optInt(StringDecoder.decode(""));
    }

    /**
     * Adds one entry per field that is set: strings only when non-null and non-empty, ints only
     * when non-zero. A skipped field reads back as "" or 0, so a null string comes back as ""
     * after a round trip.
     */
    private static JSONObject buildAppEnvInfoJson(AppEnvInfo appEnvInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The null test comes first, so equals is never called on a null string.
        if (!(appEnvInfo.deviceId == null || appEnvInfo.deviceId.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appEnvInfo.deviceId);
        }
        if (appEnvInfo.deviceType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appEnvInfo.deviceType);
        }
        if (!(appEnvInfo.brand == null || appEnvInfo.brand.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appEnvInfo.brand);
        }
        if (appEnvInfo.screenWidth != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appEnvInfo.screenWidth);
        }
        if (appEnvInfo.screenHeight != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appEnvInfo.screenHeight);
        }
        if (!(appEnvInfo.appVersion == null || appEnvInfo.appVersion.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appEnvInfo.appVersion);
        }
        if (!(appEnvInfo.appName == null || appEnvInfo.appName.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appEnvInfo.appName);
        }
        if (!(appEnvInfo.appId == null || appEnvInfo.appId.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appEnvInfo.appId);
        }
        if (!(appEnvInfo.osVersion == null || appEnvInfo.osVersion.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appEnvInfo.osVersion);
        }
        if (!(appEnvInfo.language == null || appEnvInfo.language.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appEnvInfo.language);
        }
        if (!(appEnvInfo.model == null || appEnvInfo.model.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appEnvInfo.model);
        }
        if (!(appEnvInfo.manufacturer == null || appEnvInfo.manufacturer.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appEnvInfo.manufacturer);
        }
        // networkType, sdkType and the counters below follow the int rule, so a real value of 0 is
        // not written and reads back the same as an absent key.
        if (appEnvInfo.networkType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appEnvInfo.networkType);
        }
        if (!(appEnvInfo.ipAddress == null || appEnvInfo.ipAddress.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appEnvInfo.ipAddress);
        }
        if (appEnvInfo.sdkType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appEnvInfo.sdkType);
        }
        if (!(appEnvInfo.channel == null || appEnvInfo.channel.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appEnvInfo.channel);
        }
        if (!(appEnvInfo.timezone == null || appEnvInfo.timezone.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appEnvInfo.timezone);
        }
        if (appEnvInfo.ramSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appEnvInfo.ramSize);
        }
        if (appEnvInfo.romSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appEnvInfo.romSize);
        }
        if (appEnvInfo.cpuCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appEnvInfo.cpuCount);
        }
        if (appEnvInfo.batteryLevel != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appEnvInfo.batteryLevel);
        }
        return jSONObject;
    }
}
