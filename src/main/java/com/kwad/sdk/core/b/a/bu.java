/*
 * Moves the two integer counters avX and avY of a com.kwad.sdk.core.report.q.a model between the
 * object and a JSONObject. a sets both counters, using 0 when a key is absent, and b adds only the
 * nonzero ones, creating the JSONObject when given null.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.t;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class bu implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        // The cast selects the static overload. Passing any other model type throws
        // ClassCastException.
        a((com.kwad.sdk.core.report.q.a) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((com.kwad.sdk.core.report.q.a) jsonModel, json);
    }

    private static void a(com.kwad.sdk.core.report.q.a reportCounts, JSONObject json) {
        if (json == null) {
            return;
        }
        reportCounts.avX = json.optInt(StringDecoder.decode(""));
        reportCounts.avY = json.optInt(StringDecoder.decode(""));
    }

    private static JSONObject b(com.kwad.sdk.core.report.q.a reportCounts, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A counter of 0 is omitted, so reading the output gives 0 again.
        if (reportCounts.avX != 0) {
            t.putValue(json, StringDecoder.decode(""), reportCounts.avX);
        }
        if (reportCounts.avY != 0) {
            t.putValue(json, StringDecoder.decode(""), reportCounts.avY);
        }
        return json;
    }
}
