/*
 * Converts the commercial.d.b model's two string fields, ano and anp, between the object and a
 * JSONObject under keys from StringDecoder.decode. The overridden a and b cast the incoming model
 * and delegate to private static methods. The reader keeps existing values when given null JSON.
 * The writer skips null or empty strings, so reading its output back yields "" for each skipped
 * field.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class b implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((com.kwad.sdk.commercial.d.b) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((com.kwad.sdk.commercial.d.b) model, jSONObject);
    }

    private static void a(com.kwad.sdk.commercial.d.b textPairData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // a JSON null comes back from optString as "null"; keep it as an empty string
        textPairData.ano = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(textPairData.ano)) {
            textPairData.ano = "";
        }
        textPairData.anp = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(textPairData.anp)) {
            textPairData.anp = "";
        }
    }

    /**
     * Returns the passed JSONObject with keys added, or a fresh one when null is passed.
     */
    private static JSONObject b(com.kwad.sdk.commercial.d.b textPairData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (textPairData.ano != null && !textPairData.ano.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), textPairData.ano);
        }
        if (textPairData.anp != null && !textPairData.anp.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), textPairData.anp);
        }
        return jSONObject;
    }
}
