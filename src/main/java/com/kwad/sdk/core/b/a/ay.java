/*
 * Converts the commercial.b.b download record between its fields and a JSONObject, using keys from
 * StringDecoder.decode. The overridden a and b cast the incoming model and pass it to private
 * static methods. The private a reads each field with the optX getter that matches its Java type.
 * The private b writes back only fields that are non-zero or non-empty. Because org.json returns
 * 0, 0L or "" for a missing key, whatever b leaves out is read back by a as that same default, so
 * a round trip keeps the record's values.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ay implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((com.kwad.sdk.commercial.b.b) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((com.kwad.sdk.commercial.b.b) model, jSONObject);
    }

    /**
     * Returns without touching the record when there is no JSON, so any earlier field values stay
     * in place.
     */
    private static void a(com.kwad.sdk.commercial.b.b downloadRecordData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // a JSON null comes back from optString as "null"; keep it as an empty string
        downloadRecordData.status = jSONObject.optInt(StringDecoder.decode(""));
        downloadRecordData.url = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadRecordData.url)) {
            downloadRecordData.url = "";
        }
        downloadRecordData.anc = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadRecordData.anc)) {
            downloadRecordData.anc = "";
        }
        downloadRecordData.downloadId = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadRecordData.downloadId)) {
            downloadRecordData.downloadId = "";
        }
        downloadRecordData.and = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadRecordData.and)) {
            downloadRecordData.and = "";
        }
        downloadRecordData.ane = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadRecordData.ane)) {
            downloadRecordData.ane = "";
        }
        // The three long fields use optLong, so a value stored as an int, such as 5, reads back as
        // 5L, and a missing key reads as 0.
        downloadRecordData.anf = jSONObject.optLong(StringDecoder.decode(""));
        downloadRecordData.downloadTime = jSONObject.optLong(StringDecoder.decode(""));
        downloadRecordData.ang = jSONObject.optLong(StringDecoder.decode(""));
        downloadRecordData.anh = jSONObject.optInt(StringDecoder.decode(""));
        downloadRecordData.ani = jSONObject.optInt(StringDecoder.decode(""));
    }

    /**
     * Writes into the caller's JSONObject when given one, adding keys beside whatever it already
     * holds, and returns that same instance; a null argument gets a new object.
     */
    private static JSONObject b(com.kwad.sdk.commercial.b.b downloadRecordData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each check below skips the default value. For example, a record with status 0 and url ""
        // writes neither key, and reading that JSON back gives 0 and "" again.
        if (downloadRecordData.status != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), downloadRecordData.status);
        }
        if (downloadRecordData.url != null && !downloadRecordData.url.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), downloadRecordData.url);
        }
        if (downloadRecordData.anc != null && !downloadRecordData.anc.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), downloadRecordData.anc);
        }
        if (downloadRecordData.downloadId != null && !downloadRecordData.downloadId.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), downloadRecordData.downloadId);
        }
        if (downloadRecordData.and != null && !downloadRecordData.and.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), downloadRecordData.and);
        }
        if (downloadRecordData.ane != null && !downloadRecordData.ane.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), downloadRecordData.ane);
        }
        if (downloadRecordData.anf != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), downloadRecordData.anf);
        }
        if (downloadRecordData.downloadTime != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), downloadRecordData.downloadTime);
        }
        if (downloadRecordData.ang != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), downloadRecordData.ang);
        }
        if (downloadRecordData.anh != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), downloadRecordData.anh);
        }
        if (downloadRecordData.ani != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), downloadRecordData.ani);
        }
        return jSONObject;
    }
}
