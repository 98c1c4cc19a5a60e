package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class TemplateDataJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdMatrixInfo.TemplateData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.TemplateData) model, json);
    }

    private static void readFields(AdMatrixInfo.TemplateData data, JSONObject json) {
        if (json == null) {
            return;
        }
        data.templateShowTime = json.optLong(StringDecoder.decode(""));
        data.templateDelayTime = json.optLong(StringDecoder.decode(""));
        data.data = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(data.data)) {
            data.data = "";
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.TemplateData data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (data.templateShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), data.templateShowTime);
        }
        if (data.templateDelayTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), data.templateDelayTime);
        }
        String str = data.data;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), data.data);
        }
        return json;
    }
}
