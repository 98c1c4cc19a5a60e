package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class UnDownloadConfJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdInfo.UnDownloadConf) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.UnDownloadConf) model, json);
    }

    private static void readFields(AdInfo.UnDownloadConf conf, JSONObject json) {
        if (json == null) {
            return;
        }
        conf.unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
        conf.unDownloadRegionConf.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    private static JSONObject toJson(AdInfo.UnDownloadConf conf, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putModel(json, StringDecoder.decode(""), conf.unDownloadRegionConf);
        return json;
    }
}
