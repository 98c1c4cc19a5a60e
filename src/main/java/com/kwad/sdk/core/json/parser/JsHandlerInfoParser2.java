/*
 * Maps a JsHandlerInfo's creativeId (long) and adStyle (int) to and from a JSONObject through the
 * JsonParser pair, each method casting the model and calling a static helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.data.JsHandlerInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class JsHandlerInfoParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJsHandlerInfo((JsHandlerInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJsHandlerInfoJson((JsHandlerInfo) jsonModel, jSONObject);
    }

    private static void parseJsHandlerInfo(JsHandlerInfo jsHandlerInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // The fallback for a missing or unreadable key is built by parsing decoded text with
            // the Long and Integer constructors; it is computed on every call, even when the key
            // is present, and text that is not a number makes the constructor throw
            // NumberFormatException.
            jsHandlerInfo.creativeId = jSONObject.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
            jsHandlerInfo.adStyle = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        }
    }

    private static JSONObject buildJsHandlerInfoJson(JsHandlerInfo jsHandlerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the other parsers in this package, both fields are written even when zero, so the
        // output always carries both keys.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), jsHandlerInfo.creativeId);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), jsHandlerInfo.adStyle);
        return jSONObject;
    }
}
