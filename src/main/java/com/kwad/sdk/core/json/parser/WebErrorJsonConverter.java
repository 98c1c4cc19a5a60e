/*
 * Converts a WebError's two strings and two ints to and from JSON through static helpers called by
 * parseJson and toJson. Reading turns a JSON null into an empty string, and writing omits empty
 * strings and zero ints, so missing and empty values are treated alike.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebError;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebErrorJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((WebError) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((WebError) model, json);
    }

    private static void readFields(WebError client, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns the text null for a JSON null value, so the comparison below maps it
        // to the empty string; a real string spelled null is mapped the same way.
        client.data = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(client.data)) {
            client.data = "";
        }
        client.errorCode = json.optInt(StringDecoder.decode(""));
        client.errorReason = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(client.errorReason)) {
            client.errorReason = "";
        }
        client.type = json.optInt(StringDecoder.decode(""));
    }

    private static JSONObject writeFields(WebError client, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The null check comes first, so a model built without parsing does not throw here.
        if (client.data != null && !client.data.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), client.data);
        }
        if (client.errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), client.errorCode);
        }
        if (client.errorReason != null && !client.errorReason.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), client.errorReason);
        }
        if (client.type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), client.type);
        }
        return json;
    }
}
