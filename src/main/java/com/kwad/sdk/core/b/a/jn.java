/*
 * Maps task info (type f) to and from JSON: three int fields (adStyle, taskType and count) plus
 * the long axU. The mapper in jh uses this same type for the elements of its list. Public a and b
 * cast the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class jn implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((com.kwad.sdk.core.request.model.f) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((com.kwad.sdk.core.request.model.f) model, jSONObject);
    }

    /**
     * Returns early on null. Otherwise optInt and optLong give 0 for a missing key or a value that
     * is not a number.
     */
    private static void a(com.kwad.sdk.core.request.model.f taskInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        taskInfo.adStyle = jSONObject.optInt(StringDecoder.decode(""));
        taskInfo.taskType = jSONObject.optInt(StringDecoder.decode(""));
        taskInfo.count = jSONObject.optInt(StringDecoder.decode(""));
        taskInfo.axU = jSONObject.optLong(StringDecoder.decode(""));
    }

    /**
     * Each number is written only when non-zero, so a task with count 0 has no count key and reads
     * back as 0. The given object, or a new one, is returned.
     */
    private static JSONObject b(com.kwad.sdk.core.request.model.f taskInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (taskInfo.adStyle != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), taskInfo.adStyle);
        }
        if (taskInfo.taskType != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), taskInfo.taskType);
        }
        if (taskInfo.count != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), taskInfo.count);
        }
        if (taskInfo.axU != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), taskInfo.axU);
        }
        return jSONObject;
    }
}
