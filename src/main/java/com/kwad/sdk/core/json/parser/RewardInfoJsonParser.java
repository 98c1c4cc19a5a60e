/*
 * Reads and writes the single name field of a ClientInfo through a JSONObject under a key from
 * StringDecoder.decode; parseJson and toJson cast the model and delegate to readFields and
 * writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.webview.ClientInfoJsHandler.ClientInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class RewardInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((ClientInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((ClientInfo) jsonModel, json);
    }

    private static void readFields(ClientInfo jsClientInfoParams, JSONObject json) {
        if (json != null) {
            jsClientInfoParams.name = json.optString(StringDecoder.decode(""));
            // A JSON null, which optString returns as the text "null", is stored as an empty name.
            if (JSONObject.NULL.toString().equals(jsClientInfoParams.name)) {
                jsClientInfoParams.name = "";
            }
        }
    }

    private static JSONObject writeFields(ClientInfo jsClientInfoParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // An empty or null name is omitted, and the missing key reads back as an empty name.
        if (!(jsClientInfoParams.name == null || jsClientInfoParams.name.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), jsClientInfoParams.name);
        }
        return json;
    }
}
