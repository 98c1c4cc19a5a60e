/*
 * Converts an AdMatrixInfo.MatrixTemplate between its fields and JSON: three strings (templateUrl,
 * templateVersion, templateMd5) and a long templateVersionCode. parseJson and toJson cast the
 * model and delegate to parse and serialize, which handle the keys in the same order. Values that
 * serialize leaves out parse back to their defaults, so a round trip keeps each field, except that
 * null strings return as "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class MatrixTemplateJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parse((AdMatrixInfo.MatrixTemplate) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return serialize((AdMatrixInfo.MatrixTemplate) jsonModel, jSONObject);
    }

    /**
     * With a null source the model keeps its old values. Absent keys give "" for the strings and 0
     * for the version code.
     */
    private static void parse(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        matrixTemplate.templateUrl = jSONObject.optString(StringDecoder.decode(""));
        // A JSON null comes back from optString as the text "null"; store an empty string instead
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateUrl)) {
            matrixTemplate.templateUrl = "";
        }
        matrixTemplate.templateVersion = jSONObject.optString(StringDecoder.decode(""));
        // Same blanking as for templateUrl: a JSON null or the literal text "null" becomes "".
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateVersion)) {
            matrixTemplate.templateVersion = "";
        }
        // Read with optLong, so the version code is taken as a long rather than narrowed to an
        // int.
        matrixTemplate.templateVersionCode = jSONObject.optLong(StringDecoder.decode(""));
        matrixTemplate.templateMd5 = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateMd5)) {
            matrixTemplate.templateMd5 = "";
        }
    }

    // Fields holding default values (zero, empty) are left out of the output
    private static JSONObject serialize(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (!(matrixTemplate.templateUrl == null || matrixTemplate.templateUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), matrixTemplate.templateUrl);
        }
        if (!(matrixTemplate.templateVersion == null || matrixTemplate.templateVersion.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), matrixTemplate.templateVersion);
        }
        // A version code of 0 is left out, and parse reads the missing key back as 0.
        if (matrixTemplate.templateVersionCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), matrixTemplate.templateVersionCode);
        }
        if (!(matrixTemplate.templateMd5 == null || matrixTemplate.templateMd5.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), matrixTemplate.templateMd5);
        }
        return jSONObject;
    }
}
