/*
 * Maps the two string fields aQQ and aQR of the item type to and from JSON under two separate
 * keys, through public a and b that cast the model and call private static helpers. Reading turns
 * a JSON null, which comes back as the text "null", into "". Writing skips null or empty fields,
 * so "" round-trips as an absent key.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class jd implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((com.kwad.sdk.m.k.a.a_2) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((com.kwad.sdk.m.k.a.a_2) model, jSONObject);
    }

    /**
     * A null object leaves both fields unchanged; a missing key yields "".
     */
    private static void a(com.kwad.sdk.m.k.a.a_2 item, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        item.aQQ = jSONObject.optString(StringDecoder.decode("EDAOQA=="));
        if (JSONObject.NULL.toString().equals(item.aQQ)) {
            item.aQQ = "";
        }
        item.aQR = jSONObject.optString(StringDecoder.decode("EDAAQA=="));
        if (JSONObject.NULL.toString().equals(item.aQR)) {
            item.aQR = "";
        }
    }

    private static JSONObject b(com.kwad.sdk.m.k.a.a_2 item, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (item.aQQ != null && !item.aQQ.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode("EDAOQA=="), item.aQQ);
        }
        if (item.aQR != null && !item.aQR.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode("EDAAQA=="), item.aQR);
        }
        return jSONObject;
    }
}
