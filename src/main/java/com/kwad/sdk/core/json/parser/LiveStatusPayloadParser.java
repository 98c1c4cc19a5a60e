/*
 * Moves the showLiveStatus and showLiveStyle ints of a LiveStatusPayload between the model and a
 * JSONObject. The JsonParser methods cast the model and delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.live.LiveStatusPayload;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class LiveStatusPayloadParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseLiveStatusPayload((LiveStatusPayload) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toLiveStatusPayloadJson((LiveStatusPayload) jsonModel, jsonObject);
    }

    private static void parseLiveStatusPayload(LiveStatusPayload liveStatusPayload, JSONObject jsonObject) {
        // A null source returns early, so both fields keep the values they already had.
        if (jsonObject == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric value and coerces numeric strings. The two
        // fields are read independently.
        liveStatusPayload.showLiveStatus = jsonObject.optInt(StringDecoder.decode(""));
        liveStatusPayload.showLiveStyle = jsonObject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject toLiveStatusPayloadJson(LiveStatusPayload liveStatusPayload, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each field is emitted only when non-zero. A status of 2 with style 0 produces one key,
        // and reparsing restores style 0.
        if (liveStatusPayload.showLiveStatus != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), liveStatusPayload.showLiveStatus);
        }
        if (liveStatusPayload.showLiveStyle != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), liveStatusPayload.showLiveStyle);
        }
        return jsonObject;
    }
}
