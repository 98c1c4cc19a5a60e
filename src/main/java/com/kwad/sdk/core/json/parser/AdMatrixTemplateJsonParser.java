/*
 * Maps an AdMatrixInfo.BaseMatrixTemplate to and from a JSONObject. parseJson and toJson cast the
 * generic model to that type and hand it to readFields and writeFields, which handle templateId
 * and renderType under keys produced by StringDecoder.decode. Reading fills absent keys with an
 * empty string or zero, and writing leaves those same values out, so a round trip restores them.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AdMatrixTemplateJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdMatrixInfo.BaseMatrixTemplate) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdMatrixInfo.BaseMatrixTemplate) jsonModel, json);
    }

    private static void readFields(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject json) {
        if (json != null) {
            baseMatrixTemplate.templateId = json.optString(StringDecoder.decode(""));
            // optString turns a JSON null into the text "null", so that text, whether literal or
            // not, is stored as an empty string.
            if (JSONObject.NULL.toString().equals(baseMatrixTemplate.templateId)) {
                baseMatrixTemplate.templateId = "";
            }
            baseMatrixTemplate.renderType = json.optInt(StringDecoder.decode(""));
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (!(baseMatrixTemplate.templateId == null || baseMatrixTemplate.templateId.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), baseMatrixTemplate.templateId);
        }
        if (baseMatrixTemplate.renderType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), baseMatrixTemplate.renderType);
        }
        return json;
    }
}
