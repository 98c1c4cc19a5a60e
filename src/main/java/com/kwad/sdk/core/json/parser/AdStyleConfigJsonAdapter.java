package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.style.template.model.config.AdStyleConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AdStyleConfigJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdStyleConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdStyleConfig) model, json);
    }

    private static void readFields(AdStyleConfig config, JSONObject json) {
        if (json == null) {
            return;
        }
        config.styleType = json.optInt(StringDecoder.decode(""));
        config.styleVariant = json.optInt(StringDecoder.decode(""));
    }

    private static JSONObject writeFields(AdStyleConfig config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (config.styleType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), config.styleType);
        }
        if (config.styleVariant != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), config.styleVariant);
        }
        return json;
    }
}
