/*
 * Converts a LiveStatusInfo between the model and a JSONObject. The model holds a status code,
 * watch and live durations, user counts and their display strings. parseFields reads every field
 * when given a non-null object. toFields writes only the fields that differ from the 0 or empty
 * string that parseFields produces for a missing key, so omitted fields read back as those same
 * defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.LiveStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class LiveStatusInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        parseFields((LiveStatusHandler.LiveStatusInfo) jsonObject, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return toFields((LiveStatusHandler.LiveStatusInfo) jsonObject, json);
    }

    private static void parseFields(LiveStatusHandler.LiveStatusInfo liveStatusInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        liveStatusInfo.status = json.optInt(StringDecoder.decrypt(""));
        // Durations use optLong so values beyond the int range are kept, while user counts use
        // optInt.
        liveStatusInfo.totalWatchingDuration = json.optLong(StringDecoder.decrypt(""));
        liveStatusInfo.watchingUserCount = json.optInt(StringDecoder.decrypt(""));
        liveStatusInfo.displayWatchingUserCount = json.optString(StringDecoder.decrypt(""));
        // org.json's optString turns a JSON null into the text "null". Comparing against
        // JSONObject.NULL.toString() maps that, and also a literal "null" string, to the empty
        // string.
        if (JSONObject.NULL.toString().equals(liveStatusInfo.displayWatchingUserCount)) {
            liveStatusInfo.displayWatchingUserCount = "";
        }
        liveStatusInfo.liveDuration = json.optLong(StringDecoder.decrypt(""));
        liveStatusInfo.likeUserCount = json.optInt(StringDecoder.decrypt(""));
        liveStatusInfo.displayLikeUserCount = json.optString(StringDecoder.decrypt(""));
        if (JSONObject.NULL.toString().equals(liveStatusInfo.displayLikeUserCount)) {
            liveStatusInfo.displayLikeUserCount = "";
        }
    }

    private static JSONObject toFields(LiveStatusHandler.LiveStatusInfo liveStatusInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each numeric field is skipped when it is 0: status 0 with watchingUserCount 120 writes
        // only the count entry.
        if (liveStatusInfo.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), liveStatusInfo.status);
        }
        if (liveStatusInfo.totalWatchingDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), liveStatusInfo.totalWatchingDuration);
        }
        if (liveStatusInfo.watchingUserCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), liveStatusInfo.watchingUserCount);
        }
        // Display strings are omitted when null or empty, and the null test comes first so equals
        // is never called on null.
        if (liveStatusInfo.displayWatchingUserCount != null && !liveStatusInfo.displayWatchingUserCount.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), liveStatusInfo.displayWatchingUserCount);
        }
        if (liveStatusInfo.liveDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), liveStatusInfo.liveDuration);
        }
        if (liveStatusInfo.likeUserCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), liveStatusInfo.likeUserCount);
        }
        if (liveStatusInfo.displayLikeUserCount != null && !liveStatusInfo.displayLikeUserCount.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), liveStatusInfo.displayLikeUserCount);
        }
        return json;
    }
}
