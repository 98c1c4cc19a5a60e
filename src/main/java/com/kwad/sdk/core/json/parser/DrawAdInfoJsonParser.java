/*
 * Maps the single forced-watch flag of a draw ad info model to and from JSON.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class DrawAdInfoJsonParser implements JsonParser {
    private static void readDrawAdInfo(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean returns false when the key is missing and also accepts the strings "true" or
        // "false", so the flag defaults to off.
        drawAdInfo.forcedWatch = jsonObject.optBoolean(StringDecoder.decode(""));
    }

    private static JSONObject writeDrawAdInfo(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only true is written; false leaves the key out, and the reader turns that back into
        // false.
        if (drawAdInfo.forcedWatch) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), drawAdInfo.forcedWatch);
        }
        return jsonObject;
    }

    /**
     * Casting to DrawAdInfo throws ClassCastException for any other model.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readDrawAdInfo((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeDrawAdInfo((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, jsonObject);
    }
}
