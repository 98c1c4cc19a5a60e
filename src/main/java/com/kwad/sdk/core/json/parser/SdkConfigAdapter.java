/*
 * Maps ClassLoadChecker.CheckConfig, an int named enabled plus five strings, to and from a
 * JSONObject. readFields sets each field from its decoded key, using 0 or "" for missing data.
 * writeFields adds only fields that differ from those defaults, so a model read from JSON keeps
 * what the JSON held, apart from the text "null" becoming "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.stats.ClassLoadChecker;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class SdkConfigAdapter implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        SdkConfigAdapter.readFields((ClassLoadChecker.CheckConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return SdkConfigAdapter.writeFields((ClassLoadChecker.CheckConfig) model, json);
    }

    /**
     * A null json leaves the model unchanged; otherwise all six fields are reset.
     */
    private static void readFields(ClassLoadChecker.CheckConfig model, JSONObject json) {
        if (json == null) {
            return;
        }
        String key;
        key = StringDecoder.decode("");
        // enabled is an int rather than a boolean and is read with optInt, so a missing key or a
        // non-numeric value gives 0.
        model.enabled = json.optInt(key);
        key = StringDecoder.decode("");
        model.className = json.optString(key);
        // The text "null" that optString returns for a JSON null becomes "" here and for the three
        // method strings below.
        if (JSONObject.NULL.toString().equals(model.className)) {
            model.className = "";
        }
        key = StringDecoder.decode("");
        model.availabilityMethod = json.optString(key);
        if (JSONObject.NULL.toString().equals(model.availabilityMethod)) {
            model.availabilityMethod = "";
        }
        key = StringDecoder.decode("");
        model.factoryMethod = json.optString(key);
        if (JSONObject.NULL.toString().equals(model.factoryMethod)) {
            model.factoryMethod = "";
        }
        key = StringDecoder.decode("");
        model.versionMethod = json.optString(key);
        if (JSONObject.NULL.toString().equals(model.versionMethod)) {
            model.versionMethod = "";
        }
        key = StringDecoder.decode("");
        model.nameMethod = json.optString(key);
        if (JSONObject.NULL.toString().equals(model.nameMethod)) {
            model.nameMethod = "";
        }
    }

    /**
     * Returns the given object with keys added, or a new one when json is null.
     */
    private static JSONObject writeFields(ClassLoadChecker.CheckConfig model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // enabled 0 is not written, and readFields reads the missing key back as 0.
        if (model.enabled != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.enabled);
        }
        // Each of the five strings is written only when non-null and not "".
        if (model.className != null && !model.className.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.className);
        }
        if (model.availabilityMethod != null && !model.availabilityMethod.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.availabilityMethod);
        }
        if (model.factoryMethod != null && !model.factoryMethod.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.factoryMethod);
        }
        if (model.versionMethod != null && !model.versionMethod.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.versionMethod);
        }
        if (model.nameMethod != null && !model.nameMethod.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.nameMethod);
        }
        return json;
    }
}
