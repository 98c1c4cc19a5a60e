/*
 * Serializes ClassLoadChecker.CheckResult, an int result code and two strings, with the same read
 * and write rules as the other adapters here. Unlike them, each key is passed to
 * StringDecoder.decode as a non-empty literal. readFields and writeFields repeat the same literal
 * for each field, so the two sides stay in step only while each pair of literals matches.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.stats.ClassLoadChecker;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class SdkInfoAdapter implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        SdkInfoAdapter.readFields((ClassLoadChecker.CheckResult) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return SdkInfoAdapter.writeFields((ClassLoadChecker.CheckResult) model, json);
    }

    /**
     * A null json leaves the model unchanged; otherwise all three fields are reset, to 0 or ""
     * when their key is missing.
     */
    private static void readFields(ClassLoadChecker.CheckResult model, JSONObject json) {
        if (json == null) {
            return;
        }
        String key;
        // A change to one of these literals must be made in writeFields as well, or written JSON
        // will no longer read back into the same field.
        key = StringDecoder.decode("Bxw=");
        model.resultCode = json.optInt(key);
        key = StringDecoder.decode("EBk=");
        model.sdkVersion = json.optString(key);
        // The text "null" that optString returns for a JSON null becomes "".
        if (JSONObject.NULL.toString().equals(model.sdkVersion)) {
            model.sdkVersion = "";
        }
        key = StringDecoder.decode("EB8b");
        model.implName = json.optString(key);
        if (JSONObject.NULL.toString().equals(model.implName)) {
            model.implName = "";
        }
    }

    /**
     * Returns the given object with keys added, or a new one when json is null.
     */
    private static JSONObject writeFields(ClassLoadChecker.CheckResult model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // resultCode 0 is omitted and reads back as 0 via optInt; sdkVersion and implName are left
        // out when null or "".
        if (model.resultCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("Bxw="), model.resultCode);
        }
        if (model.sdkVersion != null && !model.sdkVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("EBk="), model.sdkVersion);
        }
        if (model.implName != null && !model.implName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("EB8b"), model.implName);
        }
        return json;
    }
}
