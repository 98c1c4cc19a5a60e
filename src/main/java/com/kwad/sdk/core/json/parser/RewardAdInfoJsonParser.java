/*
 * Converts the three text fields of a WebViewCloseHandler.CloseParams, elementId, action and
 * payload, to and from a JSONObject through parseJson and toJson, which cast the model and
 * delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.webview.WebViewCloseHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class RewardAdInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Passing a JsonModel that is not a CloseParams makes this cast throw ClassCastException.
        readFields((WebViewCloseHandler.CloseParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((WebViewCloseHandler.CloseParams) jsonModel, json);
    }

    /**
     * A null json leaves all three fields as they were; otherwise a missing key gives empty text
     * for that field.
     */
    private static void readFields(WebViewCloseHandler.CloseParams closeParams, JSONObject json) {
        if (json == null) {
            return;
        }
        closeParams.elementId = json.optString(StringDecoder.decode(""));
        // optString yields the text "null" for a JSON null; store it as empty instead
        if (JSONObject.NULL.toString().equals(closeParams.elementId)) {
            closeParams.elementId = "";
        }
        closeParams.action = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(closeParams.action)) {
            closeParams.action = "";
        }
        closeParams.payload = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(closeParams.payload)) {
            closeParams.payload = "";
        }
    }

    private static JSONObject writeFields(WebViewCloseHandler.CloseParams closeParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String elementId = closeParams.elementId;
        // Null and empty text are both skipped, so either one reads back as empty text, while any
        // non-empty value, even a single character, is written as is.
        if (elementId != null && !elementId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), closeParams.elementId);
        }
        String action = closeParams.action;
        if (action != null && !action.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), closeParams.action);
        }
        String payload = closeParams.payload;
        if (payload != null && !payload.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), closeParams.payload);
        }
        return json;
    }
}
