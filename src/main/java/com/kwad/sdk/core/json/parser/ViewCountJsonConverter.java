/*
 * Moves ViewCountInfo's count between the model and a JSONObject for JsonParser, keyed by
 * StringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.handler.viewcount.ViewCountInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ViewCountJsonConverter implements JsonParser {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseViewCountInfo((ViewCountInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildViewCountInfoJson((ViewCountInfo) jsonModel, jSONObject);
    }

    /**
     * A null object leaves count unchanged. Otherwise a missing or non-numeric value sets it to 0.
     */
    private static void parseViewCountInfo(ViewCountInfo viewCountInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        viewCountInfo.count = jSONObject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject buildViewCountInfoJson(ViewCountInfo viewCountInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A count of 0 is not written, and reading the absent key yields 0, so the value survives
        // a round trip. For example, count 5 is stored as 5, while count 0 leaves the object
        // without the entry.
        if (viewCountInfo.count != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), viewCountInfo.count);
        }
        return jSONObject;
    }
}
