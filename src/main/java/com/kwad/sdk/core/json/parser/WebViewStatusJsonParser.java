package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebViewStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebViewStatusJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseJson((WebViewStatusHandler.JsStatusResult) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJson((WebViewStatusHandler.JsStatusResult) model, jSONObject);
    }

    private static void parseJson(WebViewStatusHandler.JsStatusResult jsStatusResult, JSONObject jSONObject) {
        if (jSONObject != null) {
            jsStatusResult.status = jSONObject.optInt(StringDecoder.decode(""));
            jsStatusResult.errorMsg = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(jsStatusResult.errorMsg)) {
                jsStatusResult.errorMsg = "";
            }
        }
    }

    private static JSONObject toJson(WebViewStatusHandler.JsStatusResult jsStatusResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (jsStatusResult.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), jsStatusResult.status);
        }
        if (jsStatusResult.errorMsg != null && !jsStatusResult.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), jsStatusResult.errorMsg);
        }
        return jSONObject;
    }
}
