/*
 * Mirrors a bridge message with three string fields, type, data and callbackId, each read and
 * written under its own fixed key.
 */
package com.kwad.sdk.core.webview.response;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class JsonPayload implements JsonModel {

    public String type;
    public String data;
    public String callbackId;

    @Override
    public void parseJson(@Nullable JSONObject json) {
        // A null object leaves all three fields unchanged. For a non-null object, optString yields
        // an empty string for a missing key, so after parsing no field is null.
        if (json == null) {
            return;
        }
        type = json.optString(StringDecoder.decode(""));
        data = json.optString(StringDecoder.decode(""));
        callbackId = json.optString(StringDecoder.decode(""));
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, StringDecoder.decode(""), type);
        JsonUtils.putValue(json, StringDecoder.decode(""), data);
        JsonUtils.putValue(json, StringDecoder.decode(""), callbackId);
        return json;
    }
}
