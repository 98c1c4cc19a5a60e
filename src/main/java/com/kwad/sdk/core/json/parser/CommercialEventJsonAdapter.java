package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.filter.ErrorReporter.ReportConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommercialEventJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((ReportConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((ReportConfig) model, json);
    }

    private static void readFields(ReportConfig config, JSONObject json) {
        if (json == null) {
            return;
        }
        config.filterWords = new ArrayList<>();
        JSONArray jsonArray = json.optJSONArray(StringDecoder.decode("AQMMTRsgDBIH"));
        if (jsonArray != null) {
            int i = 0;
            while (i < jsonArray.length()) {
                config.filterWords.add((String) jsonArray.opt(i));
                i++;
            }
        }
    }

    private static JSONObject writeFields(ReportConfig config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, StringDecoder.decode("AQMMTRsgDBIH"), config.filterWords);
        return json;
    }
}
