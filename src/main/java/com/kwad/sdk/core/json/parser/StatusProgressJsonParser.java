/*
 * Maps a progress status info model's integer status and progress values to and from JSON.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.ProgressStatusInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class StatusProgressJsonParser implements JsonParser {
    private static void readStatus(ProgressStatusInfo progressStatusInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Missing keys leave 0 in both fields, and JSON numbers are truncated to int, so 45.9
        // becomes 45.
        progressStatusInfo.status = jsonObject.optInt(StringDecoder.decode(""));
        progressStatusInfo.progress = jsonObject.optInt(StringDecoder.decode(""));
    }

    /**
     * Fills the given object, or a new one when it is null.
     */
    private static JSONObject writeStatus(ProgressStatusInfo progressStatusInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero status or zero progress is not written, so a model with status 0 and progress 0
        // serialises to an object with neither key.
        if (progressStatusInfo.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), progressStatusInfo.status);
        }
        if (progressStatusInfo.progress != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), progressStatusInfo.progress);
        }
        return jsonObject;
    }

    /**
     * Casts to ProgressStatusInfo; any other model type throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readStatus((ProgressStatusInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeStatus((ProgressStatusInfo) jsonModel, jsonObject);
    }
}
