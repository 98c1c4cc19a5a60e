/*
 * Maps the single int Zn of the webview b.b.c model to and from a JSONObject under a key from
 * StringDecoder.decode. The overridden a and b cast the incoming model and hand off to private
 * static methods.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class be implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((com.kwad.components.core.webview.b.b.c) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((com.kwad.components.core.webview.b.b.c) model, jSONObject);
    }

    private static void a(com.kwad.components.core.webview.b.b.c jsIntData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // When the key is missing or not numeric, optInt returns the fallback, which is parsed
        // from a decoded string rather than being 0.
        jsIntData.Zn = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    }

    private static JSONObject b(com.kwad.components.core.webview.b.b.c jsIntData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // written unconditionally, since the field has a non-zero default
        com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), jsIntData.Zn);
        return jSONObject;
    }
}
