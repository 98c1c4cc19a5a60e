/*
 * Serialises a CommercialInfo's ids, template details, error code and error message to and from
 * JSON under keys from StringDecoder.decode. parseJson casts the model, which throws
 * ClassCastException for any other type, and fills every field, defaulting to 0 or an empty
 * string. toJson writes into the caller's object, or a new one when it is null, and returns it.
 * Each field is written only when it differs from the value a missing key reads back as.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.params.CommercialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class CommercialInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((CommercialInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((CommercialInfo) jsonModel, json);
    }

    private static void readFields(CommercialInfo commercialInfo, JSONObject json) {
        if (json != null) {
            // optLong yields 0 for a missing key or for one that cannot be read as a number, so 0
            // stands for both cases.
            commercialInfo.creativeId = json.optLong(StringDecoder.decode(""));
            commercialInfo.llsid = json.optLong(StringDecoder.decode(""));
            commercialInfo.posId = json.optLong(StringDecoder.decode(""));
            commercialInfo.templateId = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(commercialInfo.templateId)) {
                commercialInfo.templateId = "";
            }
            commercialInfo.templateVersion = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(commercialInfo.templateVersion)) {
                commercialInfo.templateVersion = "";
            }
            // errorCode uses the same 0 default; writeFields therefore omits a code of 0, and
            // reading that output gives 0 again.
            commercialInfo.errorCode = json.optInt(StringDecoder.decode(""));
            // As with the template fields, a JSON null or the text "null" ends up as an empty
            // message.
            commercialInfo.errorMsg = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(commercialInfo.errorMsg)) {
                commercialInfo.errorMsg = "";
            }
        }
    }

    private static JSONObject writeFields(CommercialInfo commercialInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Example: creativeId 0 and posId 5 produce only the posId key, and reading it back gives
        // creativeId 0 and posId 5.
        if (commercialInfo.creativeId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), commercialInfo.creativeId);
        }
        if (commercialInfo.llsid != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), commercialInfo.llsid);
        }
        if (commercialInfo.posId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), commercialInfo.posId);
        }
        if (!(commercialInfo.templateId == null || commercialInfo.templateId.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), commercialInfo.templateId);
        }
        if (!(commercialInfo.templateVersion == null || commercialInfo.templateVersion.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), commercialInfo.templateVersion);
        }
        if (commercialInfo.errorCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), commercialInfo.errorCode);
        }
        if (!(commercialInfo.errorMsg == null || commercialInfo.errorMsg.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), commercialInfo.errorMsg);
        }
        return json;
    }
}
