/*
 * Converts the Request of a DownloadStateHandler, which holds just a key string, to and from a
 * JSONObject. Reading maps the JSON null form to "". Writing skips the key when it is null or
 * empty. A round trip therefore never turns an empty key into a present one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class DownloadStateRequestJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseDownloadStateRequest((com.kwad.components.core.webview.jshandler.DownloadStateHandler.Request) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildDownloadStateRequestJson((com.kwad.components.core.webview.jshandler.DownloadStateHandler.Request) jsonModel, jsonObject);
    }

    /**
     * Leaves request.key untouched when the object is null; otherwise it always replaces it, with
     * "" when the entry is absent.
     */
    private static void parseDownloadStateRequest(com.kwad.components.core.webview.jshandler.DownloadStateHandler.Request request, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        request.key = jsonObject.optString(StringDecoder.a(""));
        // optString returns the text "null" for a JSON null, so this turns it, and any literal
        // "null" string, into "".
        if (JSONObject.NULL.toString().equals(request.key)) {
            request.key = "";
        }
    }

    private static JSONObject buildDownloadStateRequestJson(com.kwad.components.core.webview.jshandler.DownloadStateHandler.Request request, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Both null and "" count as no key, so nothing is written for either.
        if (request.key != null && !request.key.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), request.key);
        }
        return jsonObject;
    }

}
