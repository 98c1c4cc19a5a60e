/*
 * Wraps a successful payload for the bridge. The result code is fixed at 1, and toJson nests the
 * payload's own JSON under a second key next to it. parseJson does nothing, so instances are built
 * only through the constructor.
 */
package com.kwad.sdk.core.webview.response;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WrappedResult implements JsonModel {

    public final int result;
    public final JsonModel payload;

    public WrappedResult(JsonModel payload) {
        this.result = 1;
        this.payload = payload;
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {

    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, StringDecoder.decode(""), result);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), payload);
        return json;
    }
}
