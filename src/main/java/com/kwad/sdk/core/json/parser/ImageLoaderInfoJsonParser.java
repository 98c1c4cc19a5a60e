/*
 * Turns an ImageLoaderInfo's load statistics (total, failed and successful counts plus a duration)
 * into JSON and back. Typed private overloads do the work behind the cast-and-delegate JsonParser
 * methods. toJson writes only non-zero values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ImageLoaderInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((ImageLoaderInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((ImageLoaderInfo) model, jsonObject);
    }

    private static void parseJson(ImageLoaderInfo imageLoaderInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The three counts are read independently, so nothing here checks that failed plus success
        // equals total.
        imageLoaderInfo.totalCount = jsonObject.optInt(StringDecoder.decode(""));
        imageLoaderInfo.failedCount = jsonObject.optInt(StringDecoder.decode(""));
        imageLoaderInfo.successCount = jsonObject.optInt(StringDecoder.decode(""));
        // Unlike optInt, optDouble yields NaN, not 0, when the key is absent or its value is
        // unreadable.
        imageLoaderInfo.duration = jsonObject.optDouble(StringDecoder.decode(""));
    }

    private static JSONObject toJson(ImageLoaderInfo imageLoaderInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (imageLoaderInfo.totalCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), imageLoaderInfo.totalCount);
        }
        if (imageLoaderInfo.failedCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), imageLoaderInfo.failedCount);
        }
        if (imageLoaderInfo.successCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), imageLoaderInfo.successCount);
        }
        // The test is exact equality with 0.0, so any other value, however small, is written.
        if (imageLoaderInfo.duration != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), imageLoaderInfo.duration);
        }
        return jsonObject;
    }
}
