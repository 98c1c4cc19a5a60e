/*
 * Converts the Param of an IntParamHandler, holding a single int value, to and from a JSONObject.
 * Reading casts the model and stores the int, or 0 when the key is absent. Writing omits the key
 * when the value is 0. A round trip therefore keeps every non-zero value and drops zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class IntParamJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseIntParam((com.kwad.components.core.webview.jshandler.IntParamHandler.Param) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildIntParamJson((com.kwad.components.core.webview.jshandler.IntParamHandler.Param) jsonModel, jsonObject);
    }

    private static void parseIntParam(com.kwad.components.core.webview.jshandler.IntParamHandler.Param param, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt coerces numeric strings and doubles, e.g. "7" or 7.6 both become 7.
        param.value = jsonObject.optInt(StringDecoder.a(""));
    }

    private static JSONObject buildIntParamJson(com.kwad.components.core.webview.jshandler.IntParamHandler.Param param, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A value of 0 is not written, so callers reading it back see the same 0 from optInt's
        // default.
        if (param.value != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), param.value);
        }
        return jsonObject;
    }

}
