/*
 * Converts an AdMatrixInfo.ActionBarInfoNew to and from a JSONObject, reading and writing its
 * maxTimeOut long and cardType int under keys returned by StringDecoder.decode. Both JsonParser
 * methods cast the generic JsonModel and hand off to a private static helper, so passing any other
 * model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ActionBarInfoNewParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseActionBarInfo((AdMatrixInfo.ActionBarInfoNew) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toActionBarInfoJson((AdMatrixInfo.ActionBarInfoNew) jsonModel, jsonObject);
    }

    private static void parseActionBarInfo(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jsonObject) {
        // A null source returns early and leaves every field as it was; it does not reset them.
        if (jsonObject == null) {
            return;
        }
        // optLong falls back to 0 when the key is missing or the value is not numeric. A numeric
        // string such as "30" is coerced to 30.
        actionBarInfoNew.maxTimeOut = jsonObject.optLong(StringDecoder.decode(""));
        actionBarInfoNew.cardType = jsonObject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject toActionBarInfoJson(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero values are left out of the output, and a missing key parses back to 0, so a model
        // with cardType 0 still reads back as 0.
        if (actionBarInfoNew.maxTimeOut != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), actionBarInfoNew.maxTimeOut);
        }
        if (actionBarInfoNew.cardType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), actionBarInfoNew.cardType);
        }
        return jsonObject;
    }
}
