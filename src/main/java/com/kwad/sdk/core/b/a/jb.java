/*
 * Converts a model of three boolean disable flags to and from JSON. Parsing reads each flag with
 * optBoolean, so an absent key means false. Serializing writes a flag only when it is true.
 * Because false is both the default and the omitted case, every combination of the three flags
 * survives a round trip.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.t;

import org.json.JSONObject;

public final class jb implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((StatusInfo.SplashStyleControl) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((StatusInfo.SplashStyleControl) model, jSONObject);
    }

    /**
     * A null object returns early and keeps the current flags instead of resetting them to false.
     */
    private static void a(StatusInfo.SplashStyleControl splashStyleControl, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        splashStyleControl.disableShake = jSONObject.optBoolean(com.ixvomex.same.walk.StringDecoder.decode(""));
        splashStyleControl.disableRotate = jSONObject.optBoolean(com.ixvomex.same.walk.StringDecoder.decode(""));
        splashStyleControl.disableSlide = jSONObject.optBoolean(com.ixvomex.same.walk.StringDecoder.decode(""));
    }

    /**
     * Returns the passed object, or a new one when null; if all three flags are false, no keys are
     * added.
     */
    private static JSONObject b(StatusInfo.SplashStyleControl splashStyleControl, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (splashStyleControl.disableShake) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), splashStyleControl.disableShake);
        }
        if (splashStyleControl.disableRotate) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), splashStyleControl.disableRotate);
        }
        if (splashStyleControl.disableSlide) {
            t.putValue(jSONObject, com.ixvomex.same.walk.StringDecoder.decode(""), splashStyleControl.disableSlide);
        }
        return jSONObject;
    }
}
