/*
 * Serialises a VideoReporter.VideoPlayStats record to and from a JSONObject: start and end times,
 * video duration, play count, video URL, llsid, creative and photo ids and an extra info string.
 * The JsonParser methods cast the model and delegate to parseJson and toJson, whose keys all come
 * from StringDecoder.decode. Writing skips every zero number and every null or empty string, and
 * reading gives those same values to missing keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.video.report.VideoReporter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class VideoPlayStatsJsonParser implements JsonParser {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        parseJson((VideoReporter.VideoPlayStats) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((VideoReporter.VideoPlayStats) model, json);
    }

    private static void parseJson(VideoReporter.VideoPlayStats stats, JSONObject json) {
        if (json != null) {
            // Times and duration are read with optLong, so values beyond the int range keep their
            // full size; absent keys give 0.
            stats.startTime = json.optLong(StringDecoder.decode(""));
            stats.endTime = json.optLong(StringDecoder.decode(""));
            stats.videoDuration = json.optLong(StringDecoder.decode(""));
            stats.playCount = json.optInt(StringDecoder.decode(""));
            stats.videoUrl = json.optString(StringDecoder.decode(""));
            // The text of JSONObject.NULL, which optString returns for a JSON null, becomes an
            // empty string.
            if (JSONObject.NULL.toString().equals(stats.videoUrl)) {
                stats.videoUrl = "";
            }
            stats.llsid = json.optLong(StringDecoder.decode(""));
            stats.creativeId = json.optLong(StringDecoder.decode(""));
            stats.photoId = json.optLong(StringDecoder.decode(""));
            stats.extraInfo = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(stats.extraInfo)) {
                stats.extraInfo = "";
            }
        }
    }

    private static JSONObject toJson(VideoReporter.VideoPlayStats stats, JSONObject json) {
        // Passing an existing object adds these keys to it and returns that same instance.
        if (json == null) {
            json = new JSONObject();
        }
        // A startTime of 0 is not written, and since reading a missing key gives 0, the value
        // survives a round trip unchanged.
        if (stats.startTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), stats.startTime);
        }
        if (stats.endTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), stats.endTime);
        }
        if (stats.videoDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), stats.videoDuration);
        }
        if (stats.playCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), stats.playCount);
        }
        if (stats.videoUrl != null && !stats.videoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), stats.videoUrl);
        }
        if (stats.llsid != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), stats.llsid);
        }
        if (stats.creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), stats.creativeId);
        }
        if (stats.photoId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), stats.photoId);
        }
        if (stats.extraInfo != null && !stats.extraInfo.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), stats.extraInfo);
        }
        return json;
    }
}
