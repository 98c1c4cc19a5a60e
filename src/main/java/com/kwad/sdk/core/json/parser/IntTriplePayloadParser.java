/*
 * Reads and writes the first, second and third ints of an IntTriplePayload, each under its own
 * key. Missing values fall back to 0, and zero values are not written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.token.IntTriplePayload;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class IntTriplePayloadParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseIntTriplePayload((IntTriplePayload) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toIntTriplePayloadJson((IntTriplePayload) jsonModel, jsonObject);
    }

    private static void parseIntTriplePayload(IntTriplePayload intTriplePayload, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each slot is read on its own key. If only the first key is present with value 3, the
        // payload becomes 3, 0, 0.
        intTriplePayload.first = jsonObject.optInt(StringDecoder.decode(""));
        intTriplePayload.second = jsonObject.optInt(StringDecoder.decode(""));
        intTriplePayload.third = jsonObject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject toIntTriplePayloadJson(IntTriplePayload intTriplePayload, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zeros are skipped per slot. The triple (0, 7, 0) serializes to the second key alone, and
        // because slots are matched by key rather than position, it parses back to (0, 7, 0).
        if (intTriplePayload.first != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), intTriplePayload.first);
        }
        if (intTriplePayload.second != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), intTriplePayload.second);
        }
        if (intTriplePayload.third != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), intTriplePayload.third);
        }
        return jsonObject;
    }
}
