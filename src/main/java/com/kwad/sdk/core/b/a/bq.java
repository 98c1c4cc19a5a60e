/*
 * Reads and writes the height field of an e model from and to a JSONObject.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.b.b.e;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.t;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class bq implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((e) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((e) jsonModel, json);
    }

    private static void a(e viewSize, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric key sets height to 0 and overwrites any earlier value. A null
        // json leaves the model untouched.
        viewSize.height = json.optInt(StringDecoder.decode(""));
    }

    private static JSONObject b(e viewSize, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counts as unset and is omitted, and a later read turns the missing key back into 0.
        if (viewSize.height != 0) {
            t.putValue(json, StringDecoder.decode(""), viewSize.height);
        }
        return json;
    }
}
