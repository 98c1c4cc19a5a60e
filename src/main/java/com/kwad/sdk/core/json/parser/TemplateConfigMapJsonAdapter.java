package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class TemplateConfigMapJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((SdkConfigData.TemplateConfigMap) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((SdkConfigData.TemplateConfigMap) model, json);
    }

    private static void readFields(SdkConfigData.TemplateConfigMap map, JSONObject json) {
        if (json == null) {
            return;
        }
        map.couponOpenConfig = new TemplateConfig();
        map.couponOpenConfig.parseJson(json.optJSONObject(StringDecoder.decode("")));
        map.couponInfoConfig = new TemplateConfig();
        map.couponInfoConfig.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    private static JSONObject toJson(SdkConfigData.TemplateConfigMap map, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putModel(json, StringDecoder.decode(""), map.couponOpenConfig);
        JsonUtils.putModel(json, StringDecoder.decode(""), map.couponInfoConfig);
        return json;
    }
}
