/*
 * Converts an AdMatrixInfo.MatrixTag between its fields and JSON: an int styleId, a string type
 * and a boolean isHide. The public methods cast the model and pass it to parse and serialize, so
 * any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class MatrixTagJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parse((AdMatrixInfo.MatrixTag) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return serialize((AdMatrixInfo.MatrixTag) jsonModel, jSONObject);
    }

    /**
     * Absent keys give 0, "" and false. A null source changes nothing.
     */
    private static void parse(AdMatrixInfo.MatrixTag matrixTag, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        matrixTag.styleId = jSONObject.optInt(StringDecoder.decode(""));
        matrixTag.type = jSONObject.optString(StringDecoder.decode(""));
        // A JSON null comes back from optString as the text "null"; store an empty string instead
        if (JSONObject.NULL.toString().equals(matrixTag.type)) {
            matrixTag.type = "";
        }
        matrixTag.isHide = jSONObject.optBoolean(StringDecoder.decode(""));
    }

    // Fields holding default values (zero, false, empty) are left out of the output
    private static JSONObject serialize(AdMatrixInfo.MatrixTag matrixTag, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (matrixTag.styleId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), matrixTag.styleId);
        }
        // A null type and an empty type are both dropped, so a null type comes back as "" after a
        // round trip.
        if (!(matrixTag.type == null || matrixTag.type.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), matrixTag.type);
        }
        // Only a true isHide is written. A false one is left out, and optBoolean reads the missing
        // key back as false.
        if (matrixTag.isHide) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), matrixTag.isHide);
        }
        return jSONObject;
    }
}
