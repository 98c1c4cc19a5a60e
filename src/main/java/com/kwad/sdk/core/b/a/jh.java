/*
 * Maps StatusInfo to and from JSON: two int fields, two nested objects (SplashAdInfo and
 * NativeAdRequestInfo) and a list of task items of type f. Public a and b cast the model and hand
 * off to private static helpers. Reading rebuilds every nested value fresh. Writing skips zero
 * ints but always passes the nested objects and the list on.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class jh implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((StatusInfo) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((StatusInfo) model, jSONObject);
    }

    /**
     * Returns early on null JSON, leaving all fields as they were.
     */
    private static void a(StatusInfo statusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        statusInfo.axP = jSONObject.optInt(StringDecoder.decode(""));
        statusInfo.axQ = jSONObject.optInt(StringDecoder.decode(""));
        // New nested objects are created even when their key is absent; optJSONObject then gives
        // null, and that null is passed to parseJson.
        statusInfo.axR = new StatusInfo.SplashAdInfo();
        statusInfo.axR.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        statusInfo.axS = new StatusInfo.NativeAdRequestInfo();
        statusInfo.axS.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        // The list is replaced before the array lookup, so a missing array leaves an empty list,
        // and each array entry adds one element.
        statusInfo.axT = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                com.kwad.sdk.core.response.a.a item = new com.kwad.sdk.core.request.model.f();
                item.parseJson(optJSONArray.optJSONObject(i));
                ((List) statusInfo.axT).add(item);
            }
        }
    }

    private static JSONObject b(StatusInfo statusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (statusInfo.axP != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), statusInfo.axP);
        }
        if (statusInfo.axQ != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), statusInfo.axQ);
        }
        com.kwad.sdk.utils.t.a(jSONObject, StringDecoder.decode(""), statusInfo.axR);
        com.kwad.sdk.utils.t.a(jSONObject, StringDecoder.decode(""), statusInfo.axS);
        com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), statusInfo.axT);
        return jSONObject;
    }
}
