/*
 * Converts a DownloadState, holding a fractional progress, an int status and a total byte count,
 * to and from a JSONObject. parseJson casts the model and overwrites the three fields. toJson
 * writes back only the fields that differ from zero. progress is read with optDouble, which gives
 * NaN rather than 0 when the key is missing. status and totalBytes fall back to 0 instead.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class DownloadStateJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseDownloadState((com.kwad.components.core.webview.jshandler.DownloadStateHandler.DownloadState) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildDownloadStateJson((com.kwad.components.core.webview.jshandler.DownloadStateHandler.DownloadState) jsonModel, jsonObject);
    }

    private static void parseDownloadState(com.kwad.components.core.webview.jshandler.DownloadStateHandler.DownloadState downloadState, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Missing progress yields NaN; a numeric string such as "0.5" is coerced to 0.5.
        downloadState.progress = jsonObject.optDouble(StringDecoder.a(""));
        downloadState.status = jsonObject.optInt(StringDecoder.a(""));
        // Read as a long, so byte counts above the int range are kept.
        downloadState.totalBytes = jsonObject.optLong(StringDecoder.a(""));
    }

    private static JSONObject buildDownloadStateJson(com.kwad.components.core.webview.jshandler.DownloadStateHandler.DownloadState downloadState, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A progress of exactly 0.0 is left out, so a fresh download at zero percent writes no
        // progress key.
        if (downloadState.progress != 0d) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), downloadState.progress);
        }
        if (downloadState.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), downloadState.status);
        }
        if (downloadState.totalBytes != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), downloadState.totalBytes);
        }
        return jsonObject;
    }

}
