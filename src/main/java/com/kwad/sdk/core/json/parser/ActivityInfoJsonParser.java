/*
 * Maps an ActivityInfo model to and from a JSON object holding two integer fields. parseJson and
 * toJson only cast the model and pass it to the private parse and serialize helpers, so any other
 * JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ActivityInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parse((ActivityInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return serialize((ActivityInfo) jsonModel, jSONObject);
    }

    /**
     * A null source leaves both fields as they were. A missing or non-numeric key gives 0 from
     * optInt.
     */
    private static void parse(ActivityInfo activityInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        activityInfo.actTypeId = jSONObject.optInt(StringDecoder.decode(""));
        activityInfo.sceneTypeId = jSONObject.optInt(StringDecoder.decode(""));
    }

    // Zero values are left out of the output
    private static JSONObject serialize(ActivityInfo activityInfo, JSONObject jSONObject) {
        // With no target object a new one is created; otherwise the fields go into the caller's
        // object, and that same object is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Skipping zero still round-trips: an actTypeId of 0 is absent from the output, and parse
        // reads the absent key back as 0.
        if (activityInfo.actTypeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), activityInfo.actTypeId);
        }
        if (activityInfo.sceneTypeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), activityInfo.sceneTypeId);
        }
        return jSONObject;
    }
}
