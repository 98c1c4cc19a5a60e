/*
 * Converts a SplashMonitorInfo to and from a JSONObject field by field, using keys that
 * StringDecoder produces at run time. The public JsonParser methods take a generic JsonModel, cast
 * it and pass it to private static workers, so only SplashMonitorInfo instances may be given.
 * Reading copies each key into the model with org.json's lenient opt getters. Writing leaves out
 * fields that hold their default value. Because an omitted field reads back as that same default,
 * a write followed by a read returns the same numbers and booleans, while null or empty strings
 * come back as empty strings.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SplashMonitorInfoConverter implements JsonParser {
    /**
     * Entry point used through the JsonParser interface; the cast throws ClassCastException if the
     * model is any other JsonModel type.
     */
    @Override
    public final void fillFromJson(JsonModel model, JSONObject jsonObject) {
        fillFromJson((SplashMonitorInfo) model, jsonObject);
    }

    /**
     * Serialises through the typed worker and returns the object it filled, which is the caller's
     * jsonObject when one is given.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((SplashMonitorInfo) model, jsonObject);
    }

    /**
     * Overwrites every listed field of the model, so a key missing from the input resets that
     * field to 0, false, an empty string or an empty list rather than keeping an earlier value. A
     * null jsonObject leaves the model untouched.
     */
    private static void fillFromJson(SplashMonitorInfo json, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or its value cannot be read as a number; a string
        // value such as "12" is coerced to 12.
        json.status = jsonObject.optInt(StringDecoder.decode(""));
        json.type = jsonObject.optInt(StringDecoder.decode(""));
        json.preloadId = jsonObject.optString(StringDecoder.decode(""));
        // A JSON null makes optString return the text "null", which this check turns back into an
        // empty string; a real string "null" is flattened the same way.
        if (JSONObject.NULL.toString().equals(json.preloadId)) {
            json.preloadId = "";
        }
        json.checkStatus = jsonObject.optInt(StringDecoder.decode(""));
        // Timing and size fields use optLong so values above Integer.MAX_VALUE are kept whole.
        json.loadDataTime = jsonObject.optLong(StringDecoder.decode(""));
        json.beforeLoadDataTime = jsonObject.optLong(StringDecoder.decode(""));
        json.checkDataTime = jsonObject.optLong(StringDecoder.decode(""));
        json.loadAndCheckDataTime = jsonObject.optLong(StringDecoder.decode(""));
        json.costTime = jsonObject.optLong(StringDecoder.decode(""));
        // A fresh list is assigned before reading, so a missing or non-array value leaves an empty
        // list, never null, and no entries from a previous fill remain.
        json.ids = new ArrayList<String>();
        JSONArray idsArray = jsonObject.optJSONArray(StringDecoder.decode(""));
        if (idsArray != null) {
            for (int i = 0; i < idsArray.length(); i++) {
                // Each element is cast straight to String, so the array must hold only strings; a
                // number or JSON null element makes the cast throw and stops the fill, leaving
                // later fields at their earlier values.
                json.ids.add((String) idsArray.opt(i));
            }
        }
        json.count = jsonObject.optInt(StringDecoder.decode(""));
        json.cacheValidTime = jsonObject.optLong(StringDecoder.decode(""));
        json.size = jsonObject.optLong(StringDecoder.decode(""));
        json.url = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(json.url)) {
            json.url = "";
        }
        json.creativeId = jsonObject.optLong(StringDecoder.decode(""));
        json.materialType = jsonObject.optInt(StringDecoder.decode(""));
        json.totalCount = jsonObject.optInt(StringDecoder.decode(""));
        json.creativeIds = new ArrayList<String>();
        JSONArray creativeIdsArray = jsonObject.optJSONArray(StringDecoder.decode(""));
        if (creativeIdsArray != null) {
            for (int i = 0; i < creativeIdsArray.length(); i++) {
                json.creativeIds.add((String) creativeIdsArray.opt(i));
            }
        }
        json.preloadIds = new ArrayList<String>();
        JSONArray preloadIdsArray = jsonObject.optJSONArray(StringDecoder.decode(""));
        if (preloadIdsArray != null) {
            for (int i = 0; i < preloadIdsArray.length(); i++) {
                json.preloadIds.add((String) preloadIdsArray.opt(i));
            }
        }
        json.posId = jsonObject.optLong(StringDecoder.decode(""));
        json.viewSource = jsonObject.optInt(StringDecoder.decode(""));
        json.elementTypes = new ArrayList<Integer>();
        JSONArray elementTypesArray = jsonObject.optJSONArray(StringDecoder.decode(""));
        if (elementTypesArray != null) {
            for (int i = 0; i < elementTypesArray.length(); i++) {
                // Elements must already be Integer objects; a long or decimal element would fail
                // the cast.
                json.elementTypes.add((Integer) elementTypesArray.opt(i));
            }
        }
        json.interactiveStyle = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(json.interactiveStyle)) {
            json.interactiveStyle = "";
        }
        json.interactivityDefaultStyle = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(json.interactivityDefaultStyle)) {
            json.interactivityDefaultStyle = "";
        }
        json.showEndTime = jsonObject.optLong(StringDecoder.decode(""));
        // optBoolean gives false when the key is absent; the strings "true" and "false" are also
        // accepted.
        json.isRotateComposeTimeout = jsonObject.optBoolean(StringDecoder.decode(""));
        json.tkDefaultTimeout = jsonObject.optLong(StringDecoder.decode(""));
        json.soSource = jsonObject.optInt(StringDecoder.decode(""));
        json.soLoadTime = jsonObject.optLong(StringDecoder.decode(""));
        json.offlineSource = jsonObject.optInt(StringDecoder.decode(""));
        json.offlineLoadTime = jsonObject.optLong(StringDecoder.decode(""));
        json.tkFileLoadTime = jsonObject.optLong(StringDecoder.decode(""));
        json.tkInitTime = jsonObject.optLong(StringDecoder.decode(""));
        json.tkRenderTime = jsonObject.optLong(StringDecoder.decode(""));
        json.nativeLoadTime = jsonObject.optLong(StringDecoder.decode(""));
        json.isWebTimeout = jsonObject.optBoolean(StringDecoder.decode(""));
        json.webLoadTime = jsonObject.optLong(StringDecoder.decode(""));
        json.templateId = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(json.templateId)) {
            json.templateId = "";
        }
        json.templateVersionCode = jsonObject.optInt(StringDecoder.decode(""));
        json.tkTotalTime = jsonObject.optLong(StringDecoder.decode(""));
        json.actionType = jsonObject.optInt(StringDecoder.decode(""));
        json.callbackType = jsonObject.optInt(StringDecoder.decode(""));
        json.tkRenderType = jsonObject.optLong(StringDecoder.decode(""));
        json.loadProcessType = jsonObject.optLong(StringDecoder.decode(""));
    }

    /**
     * Adds the non-default fields to the given object, creating a new one when jsonObject is null,
     * and returns it.
     */
    private static JSONObject toJson(SplashMonitorInfo json, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero is treated as unset: for example, status 0 writes no key, and fillFromJson later
        // restores 0 from the missing key, so nothing is lost.
        if (json.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.status);
        }
        if (json.type != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.type);
        }
        // Strings are written only when non-null and non-empty; a null field comes back as an
        // empty string after a read, not as null.
        if (json.preloadId != null && !json.preloadId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.preloadId);
        }
        if (json.checkStatus != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.checkStatus);
        }
        if (json.loadDataTime != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.loadDataTime);
        }
        if (json.beforeLoadDataTime != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.beforeLoadDataTime);
        }
        if (json.checkDataTime != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.checkDataTime);
        }
        if (json.loadAndCheckDataTime != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.loadAndCheckDataTime);
        }
        if (json.costTime != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.costTime);
        }
        // List fields go to putValue with no check, so ids, creativeIds, preloadIds and
        // elementTypes are handed over even when empty or null; how such a list is stored is up to
        // JsonUtils.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.ids);
        if (json.count != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.count);
        }
        if (json.cacheValidTime != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.cacheValidTime);
        }
        if (json.size != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.size);
        }
        if (json.url != null && !json.url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.url);
        }
        if (json.creativeId != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.creativeId);
        }
        if (json.materialType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.materialType);
        }
        if (json.totalCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.totalCount);
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.creativeIds);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.preloadIds);
        if (json.posId != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.posId);
        }
        if (json.viewSource != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.viewSource);
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.elementTypes);
        if (json.interactiveStyle != null && !json.interactiveStyle.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.interactiveStyle);
        }
        if (json.interactivityDefaultStyle != null && !json.interactivityDefaultStyle.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.interactivityDefaultStyle);
        }
        if (json.showEndTime != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.showEndTime);
        }
        // Booleans follow the same rule: only true is written, and a missing key reads back as
        // false.
        if (json.isRotateComposeTimeout) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.isRotateComposeTimeout);
        }
        if (json.tkDefaultTimeout != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.tkDefaultTimeout);
        }
        if (json.soSource != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.soSource);
        }
        if (json.soLoadTime != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.soLoadTime);
        }
        if (json.offlineSource != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.offlineSource);
        }
        if (json.offlineLoadTime != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.offlineLoadTime);
        }
        if (json.tkFileLoadTime != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.tkFileLoadTime);
        }
        if (json.tkInitTime != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.tkInitTime);
        }
        if (json.tkRenderTime != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.tkRenderTime);
        }
        if (json.nativeLoadTime != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.nativeLoadTime);
        }
        if (json.isWebTimeout) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.isWebTimeout);
        }
        if (json.webLoadTime != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.webLoadTime);
        }
        if (json.templateId != null && !json.templateId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.templateId);
        }
        if (json.templateVersionCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.templateVersionCode);
        }
        if (json.tkTotalTime != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.tkTotalTime);
        }
        if (json.actionType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.actionType);
        }
        if (json.callbackType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.callbackType);
        }
        if (json.tkRenderType != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.tkRenderType);
        }
        if (json.loadProcessType != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.loadProcessType);
        }
        // The returned object is the instance the caller supplied when it was non-null, so callers
        // can keep writing into it.
        return jsonObject;
    }
}
