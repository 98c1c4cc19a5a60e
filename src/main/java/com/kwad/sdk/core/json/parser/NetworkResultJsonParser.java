/*
 * Maps the request details held in a NetworkResult, four text fields and two int fields including
 * the HTTP status code, to and from a JSONObject. parseJson and toJson cast the model and delegate
 * to private static helpers; reading fills every field with org.json defaults, and writing emits
 * only fields that are non-null and non-empty text or non-zero numbers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.network.NetworkResult;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class NetworkResultJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((NetworkResult) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((NetworkResult) jsonModel, json);
    }

    private static void readFields(NetworkResult networkResult, JSONObject json) {
        if (json == null) {
            return;
        }
        networkResult.url = json.optString(StringDecoder.decode(""));
        // optString yields the text "null" for a JSON null; store it as empty instead
        if (JSONObject.NULL.toString().equals(networkResult.url)) {
            networkResult.url = "";
        }
        networkResult.host = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(networkResult.host)) {
            networkResult.host = "";
        }
        // A missing or non-numeric code reads as 0, the same value writeFields omits, so a result
        // with no recorded code round-trips as 0.
        networkResult.httpCode = json.optInt(StringDecoder.decode(""));
        // As with url and host, an absent key gives empty text and a JSON null is turned into
        // empty text by the check that follows.
        networkResult.firstExtra = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(networkResult.firstExtra)) {
            networkResult.firstExtra = "";
        }
        networkResult.extraNumber = json.optInt(StringDecoder.decode(""));
        networkResult.secondExtra = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(networkResult.secondExtra)) {
            networkResult.secondExtra = "";
        }
    }

    /**
     * Returns the caller's JSONObject with entries added, or a new one when json is null; fields
     * are written in the order they are read.
     */
    private static JSONObject writeFields(NetworkResult networkResult, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String url = networkResult.url;
        // Worked case: url set to non-empty text and host null writes only the url entry, and
        // reading that object back leaves host as empty text rather than null.
        if (url != null && !url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), networkResult.url);
        }
        String host = networkResult.host;
        if (host != null && !host.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), networkResult.host);
        }
        int httpCode = networkResult.httpCode;
        if (httpCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), httpCode);
        }
        String firstExtra = networkResult.firstExtra;
        if (firstExtra != null && !firstExtra.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), networkResult.firstExtra);
        }
        int extraNumber = networkResult.extraNumber;
        if (extraNumber != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), extraNumber);
        }
        String secondExtra = networkResult.secondExtra;
        if (secondExtra != null && !secondExtra.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), networkResult.secondExtra);
        }
        return json;
    }
}
