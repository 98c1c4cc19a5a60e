/*
 * Reads and writes the single packageName field of the target type as JSON, with public a and b
 * casting the model and delegating to private static helpers.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class je implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((com.kwad.components.core.webview.jshandler.s.b) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((com.kwad.components.core.webview.jshandler.s.b) model, jSONObject);
    }

    private static void a(com.kwad.components.core.webview.jshandler.s.b packageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString gives "" for a missing key and "null" for a JSON null; the next check folds
        // the latter into "".
        packageInfo.packageName = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(packageInfo.packageName)) {
            packageInfo.packageName = "";
        }
    }

    /**
     * Returns the passed object, or a new one if null, with packageName set only when it is
     * non-empty.
     */
    private static JSONObject b(com.kwad.components.core.webview.jshandler.s.b packageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (packageInfo.packageName != null && !packageInfo.packageName.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), packageInfo.packageName);
        }
        return jSONObject;
    }
}
