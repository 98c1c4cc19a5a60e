/*
 * Reads and writes the two text fields and two int fields of an AdRequestParams against a
 * JSONObject. parseJson and toJson each cast the generic model and hand it to a private static
 * helper. Reading copies values in with org.json defaults, and writing adds only values that
 * differ from those defaults, so a value left out on write comes back as its default on read.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.AdRequestParams;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AdRequestParamsJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if any other JsonModel type is passed in.
        readFields((AdRequestParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdRequestParams) jsonModel, json);
    }

    /**
     * A null json returns before any field is touched, so the model keeps whatever values it
     * already held.
     */
    private static void readFields(AdRequestParams adRequestParams, JSONObject json) {
        if (json == null) {
            return;
        }
        adRequestParams.firstText = json.optString(StringDecoder.decode(""));
        // optString yields the text "null" for a JSON null; store it as empty instead
        if (JSONObject.NULL.toString().equals(adRequestParams.firstText)) {
            adRequestParams.firstText = "";
        }
        adRequestParams.secondText = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestParams.secondText)) {
            adRequestParams.secondText = "";
        }
        // optInt gives 0 for a missing or non-numeric value, the same zero that writeFields leaves
        // out.
        adRequestParams.firstNumber = json.optInt(StringDecoder.decode(""));
        adRequestParams.secondNumber = json.optInt(StringDecoder.decode(""));
    }

    /**
     * Adds into the caller's object when one is given and returns that same instance; only a null
     * json makes a new one.
     */
    private static JSONObject writeFields(AdRequestParams adRequestParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String firstText = adRequestParams.firstText;
        // Null and empty text are both skipped, so a null field written out comes back as empty
        // text after a read.
        if (firstText != null && !firstText.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), adRequestParams.firstText);
        }
        String secondText = adRequestParams.secondText;
        if (secondText != null && !secondText.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), adRequestParams.secondText);
        }
        int firstNumber = adRequestParams.firstNumber;
        if (firstNumber != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), firstNumber);
        }
        int secondNumber = adRequestParams.secondNumber;
        if (secondNumber != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), secondNumber);
        }
        return json;
    }
}
