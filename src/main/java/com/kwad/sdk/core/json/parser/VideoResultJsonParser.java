/*
 * Converts a VideoReporter.VideoResult between the model and a JSONObject, covering its code,
 * message, video URL, llsid, creative and photo ids and extra info. readFromJson and writeToJson
 * cast the model and call the private parseJson and toJson, and each key comes from
 * StringDecoder.decode. Default values (0 for numbers, null or empty for strings) are left out
 * when writing and come back from reading a missing key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.video.report.VideoReporter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class VideoResultJsonParser implements JsonParser {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        parseJson((VideoReporter.VideoResult) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((VideoReporter.VideoResult) model, json);
    }

    private static void parseJson(VideoReporter.VideoResult result, JSONObject json) {
        // A null object changes nothing in result.
        if (json != null) {
            // A code that is missing or not numeric reads as 0.
            result.code = json.optInt(StringDecoder.decode(""));
            result.msg = json.optString(StringDecoder.decode(""));
            // optString turns a JSON null into the text of JSONObject.NULL, which is cleared to an
            // empty string here.
            if (JSONObject.NULL.toString().equals(result.msg)) {
                result.msg = "";
            }
            result.videoUrl = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(result.videoUrl)) {
                result.videoUrl = "";
            }
            result.llsid = json.optLong(StringDecoder.decode(""));
            result.creativeId = json.optLong(StringDecoder.decode(""));
            result.photoId = json.optLong(StringDecoder.decode(""));
            result.extraInfo = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(result.extraInfo)) {
                result.extraInfo = "";
            }
        }
    }

    private static JSONObject toJson(VideoReporter.VideoResult result, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // For example, a code of 0 writes no key, and parseJson of that output yields 0 again.
        if (result.code != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), result.code);
        }
        // A null msg is omitted and later reads back as an empty string, not null.
        if (result.msg != null && !result.msg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), result.msg);
        }
        if (result.videoUrl != null && !result.videoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), result.videoUrl);
        }
        if (result.llsid != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), result.llsid);
        }
        if (result.creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), result.creativeId);
        }
        if (result.photoId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), result.photoId);
        }
        if (result.extraInfo != null && !result.extraInfo.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), result.extraInfo);
        }
        return json;
    }
}
