/*
 * Converts WebViewTiming's two flags, its int showTime and its long delayMillis between a
 * JSONObject and the model through the JsonParser interface. Every field reads as false or 0 when
 * its key is missing, and the writer omits exactly those values. parse and toJson therefore agree
 * on what an absent key means.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewTiming;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebViewTimingJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonobject)
    {
        parseJson((WebViewTiming) model, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonobject)
    {
        return toJson((WebViewTiming) model, jsonobject);
    }

	private static void parseJson(WebViewTiming timing, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            return;
        }
        timing.autoStart = jsonobject.optBoolean(StringDecoder.decode(""));
        timing.waitForLoad = jsonobject.optBoolean(StringDecoder.decode(""));
        timing.showTime = jsonobject.optInt(StringDecoder.decode(""));
        // delayMillis uses optLong, so a value above the int range survives; showTime goes through
        // optInt.
        timing.delayMillis = jsonobject.optLong(StringDecoder.decode(""));
    }

    private static JSONObject toJson(WebViewTiming timing, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Each field is written only when it differs from its read default; e.g. autoStart true,
        // waitForLoad false, showTime 0 and delayMillis 500 give two keys.
        if (timing.autoStart)
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), timing.autoStart);
        }
        if (timing.waitForLoad)
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), timing.waitForLoad);
        }
        if (timing.showTime != 0)
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), timing.showTime);
        }
        if (timing.delayMillis != 0L)
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), timing.delayMillis);
        }
        return jsonobject;
    }

}
