/*
 * Maps the three show-time fields of an action bar info model to and from a JSON object, one key
 * per field. parseJson and toJson only cast the model and hand it to the private reader and
 * writer, so passing any other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ActionBarInfoJsonParser implements JsonParser {
    private static void readActionBarInfo(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optLong gives 0 when the key is absent or its value can't be read as a number, so a
        // missing time and an explicit zero look the same afterwards.
        actionBarInfo.translateBtnShowTime = jsonObject.optLong(StringDecoder.decode(""));
        actionBarInfo.lightBtnShowTime = jsonObject.optLong(StringDecoder.decode(""));
        actionBarInfo.cardShowTime = jsonObject.optLong(StringDecoder.decode(""));
    }

    private static JSONObject writeActionBarInfo(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero times are left out of the output, which matches the reader's 0 default for absent
        // keys.
        if (actionBarInfo.translateBtnShowTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), actionBarInfo.translateBtnShowTime);
        }
        if (actionBarInfo.lightBtnShowTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), actionBarInfo.lightBtnShowTime);
        }
        if (actionBarInfo.cardShowTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), actionBarInfo.cardShowTime);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readActionBarInfo((AdStyleInfo.PlayDetailInfo.ActionBarInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeActionBarInfo((AdStyleInfo.PlayDetailInfo.ActionBarInfo) jsonModel, jsonObject);
    }
}
