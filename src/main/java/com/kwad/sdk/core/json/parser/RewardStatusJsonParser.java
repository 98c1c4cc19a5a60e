/*
 * Reads and writes the single int status of a StatusJsHandler.StatusParams against a JSONObject,
 * with parseJson and toJson casting the model and delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.webview.StatusJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class RewardStatusJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((StatusJsHandler.StatusParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((StatusJsHandler.StatusParams) jsonModel, json);
    }

    private static void readFields(StatusJsHandler.StatusParams statusParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric status reads as 0.
        statusParams.status = json.optInt(StringDecoder.decode(""));
    }

    private static JSONObject writeFields(StatusJsHandler.StatusParams statusParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = statusParams.status;
        // A status of 0 is not written, so it and a missing key both read back as 0; negative
        // statuses are still written.
        if (status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), status);
        }
        return json;
    }
}
