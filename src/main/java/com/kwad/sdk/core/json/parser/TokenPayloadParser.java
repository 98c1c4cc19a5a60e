/*
 * Reads and writes the token string of a TokenPayload under one key. Each JsonParser method casts
 * the model and forwards to a static helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.token.TokenPayload;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class TokenPayloadParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseTokenPayload((TokenPayload) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toTokenPayloadJson((TokenPayload) jsonModel, jsonObject);
    }

    private static void parseTokenPayload(TokenPayload tokenPayload, JSONObject jsonObject) {
        // A null source returns without touching the existing token.
        if (jsonObject == null) {
            return;
        }
        tokenPayload.token = jsonObject.optString(StringDecoder.decode(""));
        // optString returns "" for a missing key, and the text "null" is also mapped to "", so
        // token is "" rather than null after parsing.
        if (JSONObject.NULL.toString().equals(tokenPayload.token)) {
            tokenPayload.token = "";
        }
    }

    private static JSONObject toTokenPayloadJson(TokenPayload tokenPayload, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only a non-empty token is written. An empty or null token produces no key, and parsing
        // that output gives "".
        if (tokenPayload.token != null && !tokenPayload.token.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), tokenPayload.token);
        }
        return jsonObject;
    }
}
