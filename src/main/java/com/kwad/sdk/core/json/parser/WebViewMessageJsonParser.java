/*
 * Maps a JsMessageHandler.WebViewMessage to and from a JSON object carrying one string, message.
 * parseJson and toJson cast the model and delegate to parse and serialize. A null source leaves
 * message as it was, and a missing key reads as "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsMessageHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebViewMessageJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parse((JsMessageHandler.WebViewMessage) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return serialize((JsMessageHandler.WebViewMessage) jsonModel, jSONObject);
    }

    private static void parse(JsMessageHandler.WebViewMessage webViewMessage, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        webViewMessage.message = jSONObject.optString(StringDecoder.decode(""));
        // A JSON null comes back from optString as the text "null"; store an empty string instead
        if (JSONObject.NULL.toString().equals(webViewMessage.message)) {
            webViewMessage.message = "";
        }
    }

    // An empty message is left out of the output
    private static JSONObject serialize(JsMessageHandler.WebViewMessage webViewMessage, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both null and "" are omitted, so a null message becomes "" after serialize and then
        // parse.
        if (!(webViewMessage.message == null || webViewMessage.message.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webViewMessage.message);
        }
        return jSONObject;
    }
}
