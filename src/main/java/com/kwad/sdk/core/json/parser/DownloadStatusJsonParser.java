/*
 * Copies a DownloadStatus's integer status and progress between the model and a JSONObject; the
 * public methods cast the generic model and call the typed private versions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppStatusHandler.DownloadStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class DownloadStatusJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((DownloadStatus) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((DownloadStatus) model, jsonObject);
    }

    private static void parseJson(DownloadStatus downloadStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 when the key is missing or its value cannot be read as a number, for
        // example a non-numeric string.
        downloadStatus.status = jsonObject.optInt(StringDecoder.decode(""));
        downloadStatus.progress = jsonObject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject toJson(DownloadStatus downloadStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero is left out on write, which matches what parseJson reads for an absent key, so a
        // status or progress of 0 round-trips as a missing key.
        if (downloadStatus.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadStatus.status);
        }
        if (downloadStatus.progress != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadStatus.progress);
        }
        return jsonObject;
    }
}
