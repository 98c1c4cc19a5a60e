package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class H5ConfigJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((TemplateConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((TemplateConfig) model, json);
    }

    private static void readFields(TemplateConfig config, JSONObject json) {
        if (json == null) {
            return;
        }
        config.h5Url = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(config.h5Url)) {
            config.h5Url = "";
        }
        config.h5Version = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(config.h5Version)) {
            config.h5Version = "";
        }
        config.h5Checksum = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(config.h5Checksum)) {
            config.h5Checksum = "";
        }
    }

    private static JSONObject writeFields(TemplateConfig config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String str = config.h5Url;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), config.h5Url);
        }
        str = config.h5Version;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), config.h5Version);
        }
        str = config.h5Checksum;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), config.h5Checksum);
        }
        return json;
    }
}
