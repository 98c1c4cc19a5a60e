/*
 * Maps the single int field Xk of the target type to and from JSON through public a and b, which
 * cast the model and call private static helpers.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class jo implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((com.kwad.components.core.webview.jshandler.ba.a) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((com.kwad.components.core.webview.jshandler.ba.a) model, jSONObject);
    }

    /**
     * A null object leaves Xk unchanged; a missing or non-numeric value reads as 0.
     */
    private static void a(com.kwad.components.core.webview.jshandler.ba.a data, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        data.Xk = jSONObject.optInt(StringDecoder.decode(""));
    }

    /**
     * Xk is written only when non-zero, so a value of 0 reads back as 0.
     */
    private static JSONObject b(com.kwad.components.core.webview.jshandler.ba.a data, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (data.Xk != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), data.Xk);
        }
        return jSONObject;
    }
}
