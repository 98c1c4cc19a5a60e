package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class UnDownloadRegionConfJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdInfo.UnDownloadRegionConf) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.UnDownloadRegionConf) model, json);
    }

    private static void readFields(AdInfo.UnDownloadRegionConf conf, JSONObject json) {
        if (json == null) {
            return;
        }
        conf.materialJumpType = json.optInt(StringDecoder.decode(""));
        conf.actionBarType = json.optInt(StringDecoder.decode(""));
        conf.describeBarType = json.optInt(StringDecoder.decode(""));
    }

    private static JSONObject writeFields(AdInfo.UnDownloadRegionConf conf, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (conf.materialJumpType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), conf.materialJumpType);
        }
        if (conf.actionBarType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), conf.actionBarType);
        }
        if (conf.describeBarType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), conf.describeBarType);
        }
        return json;
    }
}
