/*
 * Maps TKAdLiveShopItemInfo's four string fields (itemId, imageUrl, title and price) to and from
 * JSON. Public a and b cast the generic model and call private static helpers, so passing another
 * model type throws ClassCastException. Every field follows one rule in both directions: reading
 * gives "" for a missing key or a JSON null, and writing skips null or "" fields.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class jl implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((TKAdLiveShopItemInfo) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((TKAdLiveShopItemInfo) model, jSONObject);
    }

    /**
     * Returns at once for a null object, leaving the fields as they were.
     */
    private static void a(TKAdLiveShopItemInfo tKAdLiveShopItemInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        tKAdLiveShopItemInfo.itemId = jSONObject.optString(StringDecoder.decode(""));
        // optString renders a JSON null as "null"; this check turns it, and a real "null" string,
        // into "".
        if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.itemId)) {
            tKAdLiveShopItemInfo.itemId = "";
        }
        tKAdLiveShopItemInfo.imageUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.imageUrl)) {
            tKAdLiveShopItemInfo.imageUrl = "";
        }
        tKAdLiveShopItemInfo.title = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.title)) {
            tKAdLiveShopItemInfo.title = "";
        }
        // price is read as a string, so a numeric JSON value comes back in text form rather than
        // being rejected.
        tKAdLiveShopItemInfo.price = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.price)) {
            tKAdLiveShopItemInfo.price = "";
        }
    }

    /**
     * Writes into the given object, or a new one when null, and returns it; an item whose fields
     * are all "" produces an empty object.
     */
    private static JSONObject b(TKAdLiveShopItemInfo tKAdLiveShopItemInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (tKAdLiveShopItemInfo.itemId != null && !tKAdLiveShopItemInfo.itemId.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), tKAdLiveShopItemInfo.itemId);
        }
        if (tKAdLiveShopItemInfo.imageUrl != null && !tKAdLiveShopItemInfo.imageUrl.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), tKAdLiveShopItemInfo.imageUrl);
        }
        if (tKAdLiveShopItemInfo.title != null && !tKAdLiveShopItemInfo.title.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), tKAdLiveShopItemInfo.title);
        }
        if (tKAdLiveShopItemInfo.price != null && !tKAdLiveShopItemInfo.price.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), tKAdLiveShopItemInfo.price);
        }
        return jSONObject;
    }
}
