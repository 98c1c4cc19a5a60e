package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class PageInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseJson((PageInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJson((PageInfo) model, jSONObject);
    }

    private static void parseJson(PageInfo pageInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            pageInfo.pageType = jSONObject.optInt(StringDecoder.decode(""));
        }
    }

    private static JSONObject toJson(PageInfo pageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (pageInfo.pageType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), pageInfo.pageType);
        }
        return jSONObject;
    }
}
