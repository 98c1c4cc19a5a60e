/*
 * Serialises an error outcome for the bridge: toJson writes the integer result code and the
 * message under two fixed keys. parseJson does nothing, so the values come only from the
 * constructor and the object only travels outward.
 */
package com.kwad.sdk.core.webview.response;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ErrorResult implements JsonModel {
    private final int result;
    private final String message;

    public ErrorResult(int result, String message) {
        this.result = result;
        this.message = message;
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {

    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, StringDecoder.decode(""), result);
        JsonUtils.putValue(json, StringDecoder.decode(""), message);
        return json;
    }
}
