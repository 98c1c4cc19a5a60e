/*
 * Reads and writes AdMatrixInfo.AggregationCardInfo as JSON for the d_2 interface, covering
 * changeTime, maxTimesPerDay and intervalTime. The two ints default to 0 and are omitted at 0.
 * intervalTime has a parsed fallback and is therefore always written.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class au implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((AdMatrixInfo.AggregationCardInfo) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((AdMatrixInfo.AggregationCardInfo) model, json);
    }

    /**
     * A null json returns without changing aggregationCardInfo.
     */
    private static void a(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject json) {
        if (json == null)
        {
            return;
        }
        aggregationCardInfo.changeTime =(json.optInt(StringDecoder.decode("")) );
        aggregationCardInfo.maxTimesPerDay =(json.optInt(StringDecoder.decode("")) );
        // intervalTime falls back to a long that the Long constructor parses from a decoded
        // string, and this happens on every call. Non-numeric text throws NumberFormatException.
        aggregationCardInfo.intervalTime =(json.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue()));
    }
    private static JSONObject b(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject json) {
        if (json == null)
        {
            json = new JSONObject();
        }
        // changeTime and maxTimesPerDay are skipped at 0, their read default.
        if (aggregationCardInfo.changeTime != 0)
        {
            String key = StringDecoder.decode("");
            int i = aggregationCardInfo.changeTime;
            com.kwad.sdk.utils.t.putValue(json, key, i);
        }
        if (aggregationCardInfo.maxTimesPerDay != 0)
        {
            String key = StringDecoder.decode("");
            int i = aggregationCardInfo.maxTimesPerDay;
            com.kwad.sdk.utils.t.putValue(json, key, i);
        }
        // intervalTime is written unconditionally, because an absent key reads back as the parsed
        // fallback rather than 0; this keeps any stored value, including 0.
        String key = StringDecoder.decode("");
        long l = aggregationCardInfo.intervalTime;
        com.kwad.sdk.utils.t.putValue(json, key, l);
        return json;
    }
}
