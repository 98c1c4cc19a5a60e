/*
 * Maps the skipSecond count of a SplashSkipViewModel to and from a JSONObject under one decoded
 * key, casting the generic JsonModel in the public methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class SplashSkipConverter implements JsonParser {
    @Override
    public final void fillFromJson(JsonModel model, JSONObject jsonObject) {
        fillFromJson((SplashSkipViewModel) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((SplashSkipViewModel) model, jsonObject);
    }

    private static void fillFromJson(SplashSkipViewModel json, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric value sets skipSecond to 0.
        json.skipSecond = jsonObject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject toJson(SplashSkipViewModel json, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // 0 is left out of the output; since a missing key reads back as 0, writing and then
        // reading keeps the value.
        if (json.skipSecond != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), json.skipSecond);
        }
        return jsonObject;
    }
}
