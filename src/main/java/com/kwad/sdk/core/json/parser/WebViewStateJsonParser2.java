/*
 * Serialises WebViewState2's enabled flag and integer type to and from a JSONObject through the
 * JsonParser interface. Reading sets both fields, using false and 0 for missing keys, and writing
 * skips those same values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewState2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebViewStateJsonParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonobject)
    {
        parseJson((WebViewState2) model, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonobject)
    {
        return toJson((WebViewState2) model, jsonobject);
    }

	private static void parseJson(WebViewState2 state, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            return;
        }
        // Both fields are overwritten even when absent, so earlier values do not survive a parse
        // of a sparse object.
        state.enabled = jsonobject.optBoolean(StringDecoder.decode(""));
        state.type = jsonobject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject toJson(WebViewState2 state, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Example: enabled false and type 2 yield only the type key, and parsing that back
        // restores enabled as false.
        if (state.enabled)
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), state.enabled);
        }
        if (state.type != 0)
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), state.type);
        }
        return jsonobject;
    }

}
