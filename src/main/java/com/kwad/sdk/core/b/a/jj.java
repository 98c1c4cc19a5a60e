/*
 * Maps the title string of AdMatrixInfo.StyleInfo to and from JSON; public a and b cast the model
 * and delegate to private static helpers.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class jj implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((AdMatrixInfo.StyleInfo) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((AdMatrixInfo.StyleInfo) model, jSONObject);
    }

    /**
     * Leaves title untouched for a null object. Otherwise a missing key gives "", and a JSON null,
     * read as "null", is turned into "".
     */
    private static void a(AdMatrixInfo.StyleInfo styleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        styleInfo.title = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(styleInfo.title)) {
            styleInfo.title = "";
        }
    }

    /**
     * title is written only when non-empty, so "" round-trips as an absent key.
     */
    private static JSONObject b(AdMatrixInfo.StyleInfo styleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (styleInfo.title != null && !styleInfo.title.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), styleInfo.title);
        }
        return jSONObject;
    }
}
