/*
 * Maps the top tool bar settings of a play detail page between a model object and JSON: two long
 * timings, three strings, an integer style and a long timeout. parseJson and toJson cast the
 * generic model and delegate to static helpers that visit the fields in the same order. Missing
 * numeric keys read as 0 and missing strings as empty, and the writer leaves out zeros and empty
 * strings, so a round trip keeps every non-default value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class DetailTopToolBarInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonFields((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) model, jSONObject);
    }

    private static void parseFields(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong returns 0 for a missing or non-numeric key, and a value with a fraction such as
        // 2.7 is cut to 2.
        detailTopToolBarInfo.callButtonShowTime = jSONObject.optLong(StringDecoder.decode(""));
        detailTopToolBarInfo.callButtonDescription = jSONObject.optString(StringDecoder.decode(""));
        // A JSON null can arrive as the text "null"; mapping it to "" makes the writer drop it
        // instead of emitting that word.
        if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.callButtonDescription)) {
            detailTopToolBarInfo.callButtonDescription = "";
        }
        detailTopToolBarInfo.rewardIconUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardIconUrl)) {
            detailTopToolBarInfo.rewardIconUrl = "";
        }
        detailTopToolBarInfo.rewardCallDescription = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardCallDescription)) {
            detailTopToolBarInfo.rewardCallDescription = "";
        }
        detailTopToolBarInfo.style = jSONObject.optInt(StringDecoder.decode(""));
        detailTopToolBarInfo.maxTimeOut = jSONObject.optLong(StringDecoder.decode(""));
    }

    private static JSONObject toJsonFields(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long j = detailTopToolBarInfo.callButtonShowTime;
        // A show time of 0 counts as unset and is omitted, so after a round trip it reads back as
        // 0 again.
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), j);
        }
        String str = detailTopToolBarInfo.callButtonDescription;
        // Null and empty descriptions are both omitted; a description parsed from the text "null"
        // was already emptied and is omitted too.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), detailTopToolBarInfo.callButtonDescription);
        }
        String str2 = detailTopToolBarInfo.rewardIconUrl;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), detailTopToolBarInfo.rewardIconUrl);
        }
        String str3 = detailTopToolBarInfo.rewardCallDescription;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), detailTopToolBarInfo.rewardCallDescription);
        }
        int i = detailTopToolBarInfo.style;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), i);
        }
        long j2 = detailTopToolBarInfo.maxTimeOut;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), j2);
        }
        return jSONObject;
    }
}
