package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AdBidJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdBid) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdBid) model, json);
    }

    private static void readFields(AdBid bid, JSONObject json) {
        if (json == null) {
            return;
        }
        bid.creativeId = json.optLong(StringDecoder.decode(""));
        bid.ecpm = json.optLong(StringDecoder.decode(""));
        bid.bidEcpm = json.optInt(StringDecoder.decode(""));
        bid.winNoticeUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(bid.winNoticeUrl)) {
            bid.winNoticeUrl = "";
        }
        bid.materialId = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(bid.materialId)) {
            bid.materialId = "";
        }
    }

    private static JSONObject writeFields(AdBid bid, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (bid.creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), bid.creativeId);
        }
        if (bid.ecpm != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), bid.ecpm);
        }
        if (bid.bidEcpm != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), bid.bidEcpm);
        }
        String str = bid.winNoticeUrl;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), bid.winNoticeUrl);
        }
        str = bid.materialId;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), bid.materialId);
        }
        return json;
    }
}
