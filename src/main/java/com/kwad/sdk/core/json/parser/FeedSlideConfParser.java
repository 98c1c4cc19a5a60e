/*
 * Carries the maxRange and minRange ints of a FeedSlideConf between the model and a JSONObject.
 * The interface methods cast the model and call the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class FeedSlideConfParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseSlideConf((FeedSlideConf) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toSlideConfJson((FeedSlideConf) jsonModel, jsonObject);
    }

    private static void parseSlideConf(FeedSlideConf feedSlideConf, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt falls back to 0 when a key is missing. It coerces numbers and numeric strings,
        // truncating fractions, so 12.7 becomes 12. The two ranges are read independently and are
        // not checked against each other.
        feedSlideConf.maxRange = jsonObject.optInt(StringDecoder.decode(""));
        feedSlideConf.minRange = jsonObject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject toSlideConfJson(FeedSlideConf feedSlideConf, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each range is written only when non-zero. With maxRange 5 and minRange 0, only the
        // maxRange key is emitted, and a reparse gives minRange 0 again.
        if (feedSlideConf.maxRange != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), feedSlideConf.maxRange);
        }
        if (feedSlideConf.minRange != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), feedSlideConf.minRange);
        }
        return jsonObject;
    }
}
