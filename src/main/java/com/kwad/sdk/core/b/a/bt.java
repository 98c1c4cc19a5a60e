/*
 * Serializes a com.kwad.sdk.core.report.y.a model, reading its two strings (templateId and awj)
 * and five integer fields from a JSONObject and writing them back. Reading turns the JSON null
 * text into an empty string. Writing omits null or empty strings and zero integers, so an empty or
 * zero value and an absent key round-trip to the same state.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.t;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class bt implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((com.kwad.sdk.core.report.y.a) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((com.kwad.sdk.core.report.y.a) jsonModel, json);
    }

    private static void a(com.kwad.sdk.core.report.y.a reportExtraInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        reportExtraInfo.templateId = json.optString(StringDecoder.decode(""));
        // optString returns the text "null" for a JSON null value, and comparing with
        // JSONObject.NULL.toString() maps that back to an empty string. A real string "null" is
        // cleared the same way.
        if (JSONObject.NULL.toString().equals(reportExtraInfo.templateId)) {
            reportExtraInfo.templateId = "";
        }
        reportExtraInfo.awj = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportExtraInfo.awj)) {
            reportExtraInfo.awj = "";
        }
        // Each of the five integer fields becomes 0 when its key is missing or non-numeric.
        reportExtraInfo.awk = json.optInt(StringDecoder.decode(""));
        reportExtraInfo.awl = json.optInt(StringDecoder.decode(""));
        reportExtraInfo.awm = json.optInt(StringDecoder.decode(""));
        reportExtraInfo.awo = json.optInt(StringDecoder.decode(""));
        reportExtraInfo.awp = json.optInt(StringDecoder.decode(""));
    }

    private static JSONObject b(com.kwad.sdk.core.report.y.a reportExtraInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String templateId = reportExtraInfo.templateId;
        // A null or empty templateId is left out, so neither reaches the JSON. The same rule
        // applies to awj below.
        if (templateId != null && !templateId.equals("")) {
            t.putValue(json, StringDecoder.decode(""), reportExtraInfo.templateId);
        }
        String text = reportExtraInfo.awj;
        if (text != null && !text.equals("")) {
            t.putValue(json, StringDecoder.decode(""), reportExtraInfo.awj);
        }
        if (reportExtraInfo.awk != 0) {
            t.putValue(json, StringDecoder.decode(""), reportExtraInfo.awk);
        }
        if (reportExtraInfo.awl != 0) {
            t.putValue(json, StringDecoder.decode(""), reportExtraInfo.awl);
        }
        if (reportExtraInfo.awm != 0) {
            t.putValue(json, StringDecoder.decode(""), reportExtraInfo.awm);
        }
        if (reportExtraInfo.awo != 0) {
            t.putValue(json, StringDecoder.decode(""), reportExtraInfo.awo);
        }
        if (reportExtraInfo.awp != 0) {
            t.putValue(json, StringDecoder.decode(""), reportExtraInfo.awp);
        }
        return json;
    }
}
