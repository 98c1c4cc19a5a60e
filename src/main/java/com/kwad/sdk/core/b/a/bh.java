/*
 * Maps the int status of the jshandler as.a model to and from a JSONObject under a key from
 * StringDecoder.decode. The public a and b cast the incoming model and pass it to private static
 * methods. The private a skips null JSON, and the private b adds status only when non-zero,
 * returning the given JSONObject or a new one.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class bh implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((com.kwad.components.core.webview.jshandler.as.a) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((com.kwad.components.core.webview.jshandler.as.a) model, jSONObject);
    }

    private static void a(com.kwad.components.core.webview.jshandler.as.a jsStatusData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        jsStatusData.status = jSONObject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject b(com.kwad.components.core.webview.jshandler.as.a jsStatusData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (jsStatusData.status != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), jsStatusData.status);
        }
        return jSONObject;
    }
}
