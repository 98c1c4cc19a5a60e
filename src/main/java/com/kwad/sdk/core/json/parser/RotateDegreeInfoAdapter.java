/*
 * Maps the two int fields of AdMatrixInfo.RotateDegreeInfo to and from a JSONObject, with
 * parseJson and toJson casting the model and delegating to readFields and writeFields. Keys come
 * from StringDecoder.decode, a missing value reads as 0, and a 0 value is not written, so both
 * sides agree on that default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class RotateDegreeInfoAdapter implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        RotateDegreeInfoAdapter.readFields((AdMatrixInfo.RotateDegreeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return RotateDegreeInfoAdapter.writeFields((AdMatrixInfo.RotateDegreeInfo) model, json);
    }

    /**
     * With null json nothing changes; otherwise both fields are set, to 0 when their key is absent
     * or not numeric.
     */
    private static void readFields(AdMatrixInfo.RotateDegreeInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        String key;
        key = StringDecoder.decode("");
        model.rotateDegree = json.optInt(key);
        key = StringDecoder.decode("");
        model.direction = json.optInt(key);
    }

    /**
     * Returns the given object with keys added, or a new one when json is null.
     */
    private static JSONObject writeFields(AdMatrixInfo.RotateDegreeInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (model.rotateDegree != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.rotateDegree);
        }
        if (model.direction != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.direction);
        }
        return json;
    }
}
