/*
 * Maps the reward model b's long jA and int jB to and from a JSONObject with keys from
 * StringDecoder.decode. The overridden a and b cast the incoming model and delegate to private
 * static methods. The private a leaves the model alone for null JSON. The private b writes only
 * non-zero fields into the given JSONObject or a new one, so a missing key and 0 mean the same.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class bf implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((com.kwad.components.ad.reward.model.b) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((com.kwad.components.ad.reward.model.b) model, jSONObject);
    }

    private static void a(com.kwad.components.ad.reward.model.b rewardTimerData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        rewardTimerData.jA = jSONObject.optLong(StringDecoder.decode(""));
        rewardTimerData.jB = jSONObject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject b(com.kwad.components.ad.reward.model.b rewardTimerData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (rewardTimerData.jA != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), rewardTimerData.jA);
        }
        if (rewardTimerData.jB != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), rewardTimerData.jB);
        }
        return jSONObject;
    }
}
