/*
 * Moves the web card settings of a play detail page between a model object and JSON: an integer
 * style and card type, four longs for timeout, the two orientation types and show time, and two
 * strings for card URL and data. The public pair casts the generic model and calls static helpers.
 * parseFields overwrites every field once the input is non-null, and toJsonFields writes only
 * non-zero numbers and non-empty strings.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class DetailWebCardInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonFields((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) model, jSONObject);
    }

    private static void parseFields(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jSONObject) {
        // With no input the model keeps whatever values it already had.
        if (jSONObject == null) {
            return;
        }
        detailWebCardInfo.style = jSONObject.optInt(StringDecoder.decode(""));
        detailWebCardInfo.maxTimeOut = jSONObject.optLong(StringDecoder.decode(""));
        detailWebCardInfo.typeLandscape = jSONObject.optLong(StringDecoder.decode(""));
        // optLong turns a numeric string such as "12" into 12, while text that is not a number
        // yields 0.
        detailWebCardInfo.typePortrait = jSONObject.optLong(StringDecoder.decode(""));
        detailWebCardInfo.cardUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardUrl)) {
            detailWebCardInfo.cardUrl = "";
        }
        detailWebCardInfo.cardData = jSONObject.optString(StringDecoder.decode(""));
        // Card data, like the URL, turns the text "null" into an empty string, which keeps it out
        // of the output later.
        if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardData)) {
            detailWebCardInfo.cardData = "";
        }
        detailWebCardInfo.cardShowTime = jSONObject.optLong(StringDecoder.decode(""));
        detailWebCardInfo.cardType = jSONObject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject toJsonFields(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jSONObject) {
        // When the caller supplies an object, entries are added to it in place and the same
        // reference is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = detailWebCardInfo.style;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), i);
        }
        long j = detailWebCardInfo.maxTimeOut;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), j);
        }
        long j2 = detailWebCardInfo.typeLandscape;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), j2);
        }
        long j3 = detailWebCardInfo.typePortrait;
        if (j3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), j3);
        }
        String str = detailWebCardInfo.cardUrl;
        // An empty URL is omitted, so a card with no URL serializes without that key and parses
        // back as "".
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), detailWebCardInfo.cardUrl);
        }
        String str2 = detailWebCardInfo.cardData;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), detailWebCardInfo.cardData);
        }
        long j4 = detailWebCardInfo.cardShowTime;
        if (j4 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), j4);
        }
        int i2 = detailWebCardInfo.cardType;
        // A card type of 0 is left out, matching the 0 that optInt gives for a missing key.
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), i2);
        }
        return jSONObject;
    }
}
