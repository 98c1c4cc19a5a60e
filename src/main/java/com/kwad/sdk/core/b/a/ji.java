/*
 * Maps a key/value entry, made of two string fields, to and from JSON through public a and b that
 * cast the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ji implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((com.kwad.components.core.webview.jshandler.r.a) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((com.kwad.components.core.webview.jshandler.r.a) model, jSONObject);
    }

    /**
     * A null object changes nothing. A missing key reads as "", and a JSON null reads as the text
     * "null" and is then cleared to "", as is a literal "null" string.
     */
    private static void a(com.kwad.components.core.webview.jshandler.r.a entry, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        entry.key = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(entry.key)) {
            entry.key = "";
        }
        entry.value = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(entry.value)) {
            entry.value = "";
        }
    }

    /**
     * Adds only non-empty fields to the given or newly created object and returns it, so an entry
     * whose value is "" serializes with its key field alone.
     */
    private static JSONObject b(com.kwad.components.core.webview.jshandler.r.a entry, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (entry.key != null && !entry.key.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), entry.key);
        }
        if (entry.value != null && !entry.value.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), entry.value);
        }
        return jSONObject;
    }
}
