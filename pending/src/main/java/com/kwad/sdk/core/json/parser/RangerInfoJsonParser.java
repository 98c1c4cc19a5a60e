package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.ranger.config.model.RangerConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RangerInfoJsonParser implements JsonParser {
    private static void parseJson(RangerConfig rangerConfig, JSONObject jSONObject) {
        if (jSONObject != null) {
            rangerConfig.firstValue = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(rangerConfig.firstValue)) {
                rangerConfig.firstValue = "";
            }
            rangerConfig.secondValue = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(rangerConfig.secondValue)) {
                rangerConfig.secondValue = "";
            }
            rangerConfig.thirdValue = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(rangerConfig.thirdValue)) {
                rangerConfig.thirdValue = "";
            }
            rangerConfig.valueList = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    rangerConfig.valueList.add((String) optJSONArray.opt(i));
                }
            }
            rangerConfig.fieldName = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(rangerConfig.fieldName)) {
                rangerConfig.fieldName = "";
            }
            rangerConfig.className = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(rangerConfig.className)) {
                rangerConfig.className = "";
            }
            rangerConfig.children = new ArrayList();
            JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(""));
            if (optJSONArray2 != null) {
                for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                    RangerConfig rangerConfig2 = new RangerConfig();
                    rangerConfig2.parseJson(optJSONArray2.optJSONObject(i2));
                    rangerConfig.children.add(rangerConfig2);
                }
            }
        }
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseJson((RangerConfig) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJson((RangerConfig) model, jSONObject);
    }

    private static JSONObject toJson(RangerConfig rangerConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (rangerConfig.firstValue != null && !rangerConfig.firstValue.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rangerConfig.firstValue);
        }
        if (rangerConfig.secondValue != null && !rangerConfig.secondValue.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rangerConfig.secondValue);
        }
        if (rangerConfig.thirdValue != null && !rangerConfig.thirdValue.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rangerConfig.thirdValue);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rangerConfig.valueList);
        if (rangerConfig.fieldName != null && !rangerConfig.fieldName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rangerConfig.fieldName);
        }
        if (rangerConfig.className != null && !rangerConfig.className.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rangerConfig.className);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rangerConfig.children);
        return jSONObject;
    }
}
