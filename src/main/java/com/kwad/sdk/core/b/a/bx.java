/*
 * Maps the single int Zp of f to and from a JSONObject, reading 0 for a missing key and writing
 * the key only when Zp is non-zero.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.b.b.f;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.t;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class bx
        implements d_2 {
    
    private static void a(f webViewState, JSONObject json) {
        if (json == null) {
            return;
        }
        // Assigned on every call, so an earlier Zp is replaced by 0 when the key is absent.
        webViewState.Zp = json.optInt(StringDecoder.decode(""));
    }
    
    // The field is left out of the JSON while it holds its default value.
    private static JSONObject b(f webViewState, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (webViewState.Zp != 0) {
            t.putValue(json, StringDecoder.decode(""), webViewState.Zp);
        }
        return json;
    }
    
    /**
     * The cast fails with ClassCastException unless the model is an f.
     */
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((f) jsonModel, jsonObject);
    }
    
    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((f) jsonModel, jsonObject);
    }
}
