/*
 * Reads and writes the message text of a WebViewMessage through the JsonParser interface. A
 * missing key or a JSON null becomes an empty string on read, and an empty or null message is left
 * out on write. All of those cases therefore round-trip to an object without the key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewMessage;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebViewMessageJsonParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonobject)
    {
        // Casting picks the static overload below; a model of any other type throws
        // ClassCastException.
        parseJson((WebViewMessage) model, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonobject)
    {
        return toJson((WebViewMessage) model, jsonobject);
    }

	private static void parseJson(WebViewMessage webViewMessage, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            return;
        }
        // optString returns the text "null" for an explicit JSON null, which the next check
        // replaces with "".
        webViewMessage.message = jsonobject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webViewMessage.message))
        {
            webViewMessage.message = "";
        }
    }

    private static JSONObject toJson(WebViewMessage webViewMessage, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if ((webViewMessage.message != null) && (!webViewMessage.message.equals("")))
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), webViewMessage.message);
        }
        return jsonobject;
    }

}
