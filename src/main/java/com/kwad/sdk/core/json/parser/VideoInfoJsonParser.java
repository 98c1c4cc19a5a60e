/*
 * Transfers a PhotoInfo.VideoInfo's three strings, duration, size, pixel dimensions and four ratio
 * fields between the model and a JSONObject. It uses the JsonParser pair readFromJson and
 * writeToJson over the private parseJson and toJson, and takes every key from
 * StringDecoder.decode. Most fields are written only when they differ from the value parseJson
 * gives a missing key. widthRatio and heightRatio are always written, and their read fallback is a
 * decoded number rather than zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class VideoInfoJsonParser implements JsonParser {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        parseJson((PhotoInfo.VideoInfo) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((PhotoInfo.VideoInfo) model, json);
    }

    private static void parseJson(PhotoInfo.VideoInfo videoInfo, JSONObject json) {
        if (json != null) {
            videoInfo.videoUrl = json.optString(StringDecoder.decode(""));
            // Maps a JSON null, which optString hands back as the text of JSONObject.NULL, to an
            // empty string.
            if (JSONObject.NULL.toString().equals(videoInfo.videoUrl)) {
                videoInfo.videoUrl = "";
            }
            videoInfo.manifest = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(videoInfo.manifest)) {
                videoInfo.manifest = "";
            }
            videoInfo.firstFrame = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(videoInfo.firstFrame)) {
                videoInfo.firstFrame = "";
            }
            // Duration is read as a long, while size, width and height use optInt and fall back to
            // 0.
            videoInfo.duration = json.optLong(StringDecoder.decode(""));
            videoInfo.size = json.optInt(StringDecoder.decode(""));
            videoInfo.width = json.optInt(StringDecoder.decode(""));
            videoInfo.height = json.optInt(StringDecoder.decode(""));
            // optDouble with no fallback returns NaN for a missing or non-numeric value, so these
            // two ratios are NaN rather than 0.0 when absent.
            videoInfo.leftRatio = json.optDouble(StringDecoder.decode(""));
            videoInfo.topRatio = json.optDouble(StringDecoder.decode(""));
            // Width and height ratios fall back to a decoded number, parsed through the Double
            // constructor on each call.
            videoInfo.widthRatio = json.optDouble(StringDecoder.decode(""), new Double(StringDecoder.decode("")).doubleValue());
            videoInfo.heightRatio = json.optDouble(StringDecoder.decode(""), new Double(StringDecoder.decode("")).doubleValue());
        }
    }

    private static JSONObject toJson(PhotoInfo.VideoInfo videoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (videoInfo.videoUrl != null && !videoInfo.videoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoInfo.videoUrl);
        }
        if (videoInfo.manifest != null && !videoInfo.manifest.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoInfo.manifest);
        }
        if (videoInfo.firstFrame != null && !videoInfo.firstFrame.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoInfo.firstFrame);
        }
        if (videoInfo.duration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoInfo.duration);
        }
        if (videoInfo.size != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoInfo.size);
        }
        if (videoInfo.width != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoInfo.width);
        }
        if (videoInfo.height != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoInfo.height);
        }
        if (videoInfo.leftRatio != 0.0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoInfo.leftRatio);
        }
        if (videoInfo.topRatio != 0.0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoInfo.topRatio);
        }
        // Written without a check, so the output always holds both ratio keys, even when a ratio
        // equals its fallback.
        JsonUtils.putValue(json, StringDecoder.decode(""), videoInfo.widthRatio);
        JsonUtils.putValue(json, StringDecoder.decode(""), videoInfo.heightRatio);
        return json;
    }
}
