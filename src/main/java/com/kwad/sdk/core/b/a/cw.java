/*
 * Copies url and packageName between a com.kwad.components.core.webview.a.a.a_2 and a JSONObject
 * for d_2. The public methods cast the argument and delegate to private static overloads.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.t;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

/**
 * com.kwad.components.core.webview.a.a.a_2（url 与包名）与 JSON 之间的转换
 */
public final class cw implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.components.core.webview.a.a.a_2) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.a.a.a_2) model, jsonObject);
    }

    /**
     * A null json leaves both fields as they were. A missing key or a JSON null ends as "",
     * because optString returns "" or the text "null", and that text is then reset.
     */
    private static void a(com.kwad.components.core.webview.a.a.a_2 webViewAppInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        webViewAppInfo.url = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webViewAppInfo.url)) {
            webViewAppInfo.url = "";
        }
        webViewAppInfo.packageName = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webViewAppInfo.packageName)) {
            webViewAppInfo.packageName = "";
        }
    }

    /**
     * Writes each field only when it is non-null and non-empty, into the given object or into a
     * new one when none is passed.
     */
    private static JSONObject b(com.kwad.components.core.webview.a.a.a_2 webViewAppInfo, JSONObject jsonObject) {
        JSONObject result = jsonObject == null ? new JSONObject() : jsonObject;
        if (webViewAppInfo.url != null && !webViewAppInfo.url.equals("")) {
            t.putValue(result, StringDecoder.decode(""), webViewAppInfo.url);
        }
        if (webViewAppInfo.packageName != null && !webViewAppInfo.packageName.equals("")) {
            t.putValue(result, StringDecoder.decode(""), webViewAppInfo.packageName);
        }
        return result;
    }
}
