/*
 * Reads and writes the single retry count of a RetryConfig through the JsonParser entry points,
 * with both the key and the fallback count produced by StringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.RetryConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class RetryConfigJsonParser implements JsonParser {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        parseJson((RetryConfig) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((RetryConfig) model, json);
    }

    private static void parseJson(RetryConfig retryConfig, JSONObject json) {
        if (json != null) {
            // The fallback count is used when the key is missing or not numeric. It is decoded and
            // parsed through the Integer constructor on each call.
            retryConfig.retryCount = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        }
    }

    private static JSONObject toJson(RetryConfig retryConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Written even when zero; leaving it out would make parseJson read the decoded fallback
        // instead of 0.
        JsonUtils.putValue(json, StringDecoder.decode(""), retryConfig.retryCount);
        return json;
    }
}
