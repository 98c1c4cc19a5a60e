/*
 * Maps the single int Zm of the webview b.b.b model to and from a JSONObject under a key from
 * StringDecoder.decode. The overridden a and b cast the incoming model and delegate to private
 * static methods. The private a ignores null JSON and reads a missing key as 0, while the private
 * b omits a zero Zm, so 0 round-trips as an absent key.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class bb implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((com.kwad.components.core.webview.b.b.b) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((com.kwad.components.core.webview.b.b.b) model, jSONObject);
    }

    private static void a(com.kwad.components.core.webview.b.b.b jsCountData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        jsCountData.Zm = jSONObject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject b(com.kwad.components.core.webview.b.b.b jsCountData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (jsCountData.Zm != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), jsCountData.Zm);
        }
        return jSONObject;
    }
}
