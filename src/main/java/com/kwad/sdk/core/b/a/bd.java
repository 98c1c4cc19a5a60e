/*
 * Maps the request model b.a stream configuration, four int fields beginning with streamType, to
 * and from a JSONObject under keys from StringDecoder.decode. The overridden a and b cast the
 * incoming model and delegate to private static methods. Reading sets every field, using 0 for any
 * missing or non-numeric value, and skips everything when the JSON is null.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class bd implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((com.kwad.components.core.request.model.b.a) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((com.kwad.components.core.request.model.b.a) model, jSONObject);
    }

    private static void a(com.kwad.components.core.request.model.b.a streamConfigData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        streamConfigData.streamType = jSONObject.optInt(StringDecoder.decode(""));
        streamConfigData.Rr = jSONObject.optInt(StringDecoder.decode(""));
        streamConfigData.Rs = jSONObject.optInt(StringDecoder.decode(""));
        streamConfigData.Rt = jSONObject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject b(com.kwad.components.core.request.model.b.a streamConfigData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each field is written only when non-zero. For streamType 2 with Rr, Rs and Rt all 0, the
        // output gets one key, and reading it back restores 2, 0, 0 and 0.
        if (streamConfigData.streamType != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), streamConfigData.streamType);
        }
        if (streamConfigData.Rr != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), streamConfigData.Rr);
        }
        if (streamConfigData.Rs != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), streamConfigData.Rs);
        }
        if (streamConfigData.Rt != 0) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), streamConfigData.Rt);
        }
        return jSONObject;
    }
}
