/*
 * Converts an AdLiveItemShopInfo to and from JSON with four fields: an int status and the title,
 * url and price strings. Reading fills the model from the object; writing puts only non-default
 * values into the given object or a new one. The defaults line up, so a missing status reads back
 * as 0 and a missing string as "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class LiveShopInfoJsonAdapter implements JsonParser {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if a different model type is passed.
        parseShopInfo((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildShopInfoJson((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) jsonModel, jSONObject);
    }

    private static void parseShopInfo(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject jSONObject) {
        // A null object leaves the model's fields as they were.
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 when the key is missing or not numeric.
        adLiveItemShopInfo.status = jSONObject.optInt(StringDecoder.decode(""));
        adLiveItemShopInfo.title = jSONObject.optString(StringDecoder.decode(""));
        // optString renders a JSON null as the text "null"; it is mapped to "" here, which also
        // clears a real "null" string.
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.title)) {
            adLiveItemShopInfo.title = "";
        }
        adLiveItemShopInfo.url = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.url)) {
            adLiveItemShopInfo.url = "";
        }
        adLiveItemShopInfo.price = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.price)) {
            adLiveItemShopInfo.price = "";
        }
    }

    private static JSONObject buildShopInfoJson(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // When no target is given a new object is created, so callers must use the returned
            // object.
            jSONObject = new JSONObject();
        }
        // A status of 0 is left out, since reading a missing status yields 0 anyway.
        if (adLiveItemShopInfo.status != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(""), adLiveItemShopInfo.status);
        }
        String str = adLiveItemShopInfo.title;
        // Null and empty strings are omitted, matching the "" that reading gives for a missing
        // key.
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(""), adLiveItemShopInfo.title);
        }
        String str2 = adLiveItemShopInfo.url;
        if (str2 != null && !str2.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(""), adLiveItemShopInfo.url);
        }
        String str3 = adLiveItemShopInfo.price;
        // Price follows the same rule: an empty price is not written.
        if (str3 != null && !str3.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(""), adLiveItemShopInfo.price);
        }
        return jSONObject;
    }
}
