/*
 * Reads and writes the five fields of a k record (llsid, creativeId, score, auK, source) against a
 * JSONObject, with the same rules as the y.b mapper. Absent keys read as 0 or "", a JSON null
 * string becomes "", and zero or empty fields are not written.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.report.k;
import com.kwad.sdk.utils.t;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class bw
        implements d_2 {
    
    private static void a(k adBaseInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // llsid and creativeId are read as longs and score and auK as ints. Each is overwritten on
        // every call, with 0 when its key is missing.
        adBaseInfo.llsid = json.optLong(StringDecoder.decode(""));
        adBaseInfo.creativeId = json.optLong(StringDecoder.decode(""));
        adBaseInfo.score = json.optInt(StringDecoder.decode(""));
        adBaseInfo.auK = json.optInt(StringDecoder.decode(""));
        adBaseInfo.source = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.source)) {
            adBaseInfo.source = "";
        }
    }
    
    // Fields still holding their default value are left out of the JSON.
    private static JSONObject b(k adBaseInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (adBaseInfo.llsid != 0) {
            t.putValue(json, StringDecoder.decode(""), adBaseInfo.llsid);
        }
        if (adBaseInfo.creativeId != 0) {
            t.putValue(json, StringDecoder.decode(""), adBaseInfo.creativeId);
        }
        if (adBaseInfo.score != 0) {
            t.putValue(json, StringDecoder.decode(""), adBaseInfo.score);
        }
        if (adBaseInfo.auK != 0) {
            t.putValue(json, StringDecoder.decode(""), adBaseInfo.auK);
        }
        // Both null and "" are left out, so a source cleared by a from JSON null never reappears
        // as text.
        if (adBaseInfo.source != null && !adBaseInfo.source.equals("")) {
            t.putValue(json, StringDecoder.decode(""), adBaseInfo.source);
        }
        return json;
    }
    
    /**
     * The cast fails with ClassCastException for any b_2 that is not a k.
     */
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((k) jsonModel, jsonObject);
    }
    
    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((k) jsonModel, jsonObject);
    }
}
