/*
 * Serializes SDKInitMsg, which holds two long durations, an init status, an error text and five
 * int counters. readFields and writeFields visit the fields in the same order and use
 * StringDecoder.decode for every key. Most fields use 0 or "" both as the read default and as the
 * value skipped on write. initStatus is the exception: its read fallback is parsed from a decoded
 * string and it is always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class SDKInitMsgAdapter implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        SDKInitMsgAdapter.readFields((SDKInitMsg) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return SDKInitMsgAdapter.writeFields((SDKInitMsg) model, json);
    }

    private static void readFields(SDKInitMsg model, JSONObject json) {
        if (json == null) {
            return;
        }
        String key;
        key = StringDecoder.decode("");
        // Both durations are read as long, 0 when missing.
        model.launchIntervalTime = json.optLong(key);
        key = StringDecoder.decode("");
        model.totalDurationTime = json.optLong(key);
        key = StringDecoder.decode("");
        // When the key is missing or not numeric, optInt returns this fallback, built by parsing
        // the decoded string as a decimal integer on every call; a decoded string that is not an
        // integer makes the Integer constructor throw NumberFormatException.
        int s = json.optInt(key, new Integer(StringDecoder.decode("")).intValue());
        model.initStatus = s;
        key = StringDecoder.decode("");
        // As with every string here, a JSON null arrives as the text "null" and is mapped to "".
        model.errorReason = json.optString(key);
        if (JSONObject.NULL.toString().equals(model.errorReason)) {
            model.errorReason = "";
        }
        key = StringDecoder.decode("");
        model.initCount = json.optInt(key);
        key = StringDecoder.decode("");
        model.initProcess = json.optInt(key);
        key = StringDecoder.decode("");
        model.initThread = json.optInt(key);
        key = StringDecoder.decode("");
        model.intDynamicSDK = json.optInt(key);
        key = StringDecoder.decode("");
        model.intBuildNumber = json.optInt(key);
    }

    /**
     * Returns the given object with keys added, or a new one when json is null.
     */
    private static JSONObject writeFields(SDKInitMsg model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // 0 means absent for the durations and counters, matching optLong and optInt, which return
        // 0 for a missing key.
        if (model.launchIntervalTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.launchIntervalTime);
        }
        if (model.totalDurationTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.totalDurationTime);
        }
        // Written with no zero check, so a stored 0 reads back as 0 instead of as the parsed
        // fallback in readFields.
        JsonUtils.putValue(json, StringDecoder.decode(""), model.initStatus);
        if (model.errorReason != null && !model.errorReason.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.errorReason);
        }
        if (model.initCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.initCount);
        }
        if (model.initProcess != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.initProcess);
        }
        if (model.initThread != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.initThread);
        }
        if (model.intDynamicSDK != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.intDynamicSDK);
        }
        if (model.intBuildNumber != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.intBuildNumber);
        }
        return json;
    }
}
