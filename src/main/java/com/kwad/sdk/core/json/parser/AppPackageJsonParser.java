/*
 * Converts an AppPackageParam's single package-name field to and from a JSONObject, with the
 * public interface methods casting the model and delegating to typed private overloads.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppPackageHandler.AppPackageParam;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AppPackageJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((AppPackageParam) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((AppPackageParam) model, jsonObject);
    }

    private static void parseJson(AppPackageParam appPackageParam, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        appPackageParam.packageName = jsonObject.optString(StringDecoder.decode(""));
        // A JSON null reads back through optString as the text "null", and resetting it to ""
        // makes a null value and a missing key look the same to callers.
        if (jsonObject.NULL.toString().equals(appPackageParam.packageName)) {
            appPackageParam.packageName = "";
        }
    }

    private static JSONObject toJson(AppPackageParam appPackageParam, JSONObject jsonObject) {
        if (jsonObject == null) {
            // With no target object a fresh one is built; otherwise the caller's object gets the
            // key added and is the same instance returned.
            jsonObject = new JSONObject();
        }
        if (appPackageParam.packageName != null && !appPackageParam.packageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), appPackageParam.packageName);
        }
        return jsonObject;
    }
}
