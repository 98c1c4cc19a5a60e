/*
 * Copies an ad-browse settings model to and from a JSONObject. parseFromJson casts the generic
 * model and fills its enable flag, duration and reward text. toJson writes back only the fields
 * that differ from their zero or empty defaults. Both directions use the same decoded keys, so a
 * field left out on write reads back as optInt's 0 or optString's empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AdBrowseJsonParser implements JsonParser {
    /**
     * Leaves every field untouched when json is null; a missing key yields 0 for the ints and an
     * empty string for the text.
     */
    private static void readAdBrowseInfo(AdStyleInfo.AdBrowseInfo info, JSONObject json) {
        if (json == null) {
            return;
        }

        info.enableAdBrowse = json.optInt(StringDecoder.decode(""));
        info.adBrowseDuration = json.optInt(StringDecoder.decode(""));
        info.rewardDescription = json.optString(StringDecoder.decode(""));
        // optString yields "null" for a JSON null; keep an empty string instead
        if (JSONObject.NULL.toString().equals(info.rewardDescription)) {
            info.rewardDescription = "";
        }
    }

    /**
     * Adds to the caller's object when one is given, otherwise to a fresh one; e.g. enableAdBrowse
     * 0 and duration 30 write only the duration key.
     */
    private static JSONObject writeAdBrowseInfo(AdStyleInfo.AdBrowseInfo info, JSONObject json) {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }

        if (info.enableAdBrowse != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), info.enableAdBrowse);
        }

        if (info.adBrowseDuration != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), info.adBrowseDuration);
        }

        if (info.rewardDescription != null && !info.rewardDescription.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), info.rewardDescription);
        }

        return result;
    }

    @Override
    public final void parseFromJson(JsonModel model, JSONObject json) {
        readAdBrowseInfo((AdStyleInfo.AdBrowseInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeAdBrowseInfo((AdStyleInfo.AdBrowseInfo) model, json);
    }
}
