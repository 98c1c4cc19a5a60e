/*
 * Maps an AppInstallParam's app name and package name to and from a JSONObject. The public
 * JsonParser methods cast the generic model and delegate to typed private overloads, so passing
 * any other model type throws ClassCastException. Parsing overwrites both fields, while
 * serializing writes only the non-empty ones; an empty field therefore round-trips as an absent
 * key and is read back as "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppStatusHandler.AppInstallParam;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AppInstallParamJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((AppInstallParam) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((AppInstallParam) model, jsonObject);
    }

    private static void parseJson(AppInstallParam appInstallParam, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        appInstallParam.appName = jsonObject.optString(StringDecoder.decode(""));
        // optString yields the text "null" for a JSON null value, so this comparison turns an
        // explicit null into "", the same result a missing key gives; a real string "null" is
        // cleared too.
        if (jsonObject.NULL.toString().equals(appInstallParam.appName)) {
            appInstallParam.appName = "";
        }
        appInstallParam.packageName = jsonObject.optString(StringDecoder.decode(""));
        if (jsonObject.NULL.toString().equals(appInstallParam.packageName)) {
            appInstallParam.packageName = "";
        }
    }

    private static JSONObject toJson(AppInstallParam appInstallParam, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (appInstallParam.appName != null && !appInstallParam.appName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), appInstallParam.appName);
        }
        if (appInstallParam.packageName != null && !appInstallParam.packageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), appInstallParam.packageName);
        }
        return jsonObject;
    }
}
