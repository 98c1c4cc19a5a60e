/*
 * Converts an AdMatrixInfo.MerchantLiveReservationInfo between its fields and JSON. The fields are
 * three strings, an int bookUserCount, two booleans, a list of strings and a nested
 * LiveReservationPlayEndInfo model. parseJson and toJson cast the model and delegate to parse and
 * serialize. On output, scalar fields are skipped when they hold default values, while the list
 * and the nested model are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MerchantLiveReservationJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parse((AdMatrixInfo.MerchantLiveReservationInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return serialize((AdMatrixInfo.MerchantLiveReservationInfo) jsonModel, jSONObject);
    }

    /**
     * A null source leaves every field untouched. Otherwise each call replaces the list and the
     * nested model with new instances.
     */
    private static void parse(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        merchantLiveReservationInfo.title = jSONObject.optString(StringDecoder.decode(""));
        // A JSON null comes back from optString as the text "null"; store an empty string instead
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.title)) {
            merchantLiveReservationInfo.title = "";
        }
        merchantLiveReservationInfo.userHeadUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.userHeadUrl)) {
            merchantLiveReservationInfo.userHeadUrl = "";
        }
        merchantLiveReservationInfo.bookUserCount = jSONObject.optInt(StringDecoder.decode(""));
        merchantLiveReservationInfo.liveStartTime = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.liveStartTime)) {
            merchantLiveReservationInfo.liveStartTime = "";
        }
        merchantLiveReservationInfo.displayWeakCard = jSONObject.optBoolean(StringDecoder.decode(""));
        // The list is recreated before reading. So a missing or non-array key leaves an empty
        // list, rather than null or the previous entries.
        merchantLiveReservationInfo.bookUserUrlList = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast to String. Any other element type, including a JSON null,
                // makes the cast throw ClassCastException out of parseJson, leaving the list
                // partly filled.
                merchantLiveReservationInfo.bookUserUrlList.add((String) optJSONArray.opt(i));
            }
        }
        merchantLiveReservationInfo.displayBookCount = jSONObject.optBoolean(StringDecoder.decode(""));
        // A new play-end model is built even when the nested key is absent. In that case
        // optJSONObject returns null, and that null is passed to its parseJson.
        merchantLiveReservationInfo.playEndCard = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
        merchantLiveReservationInfo.playEndCard.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
    }

    // Fields holding default values (zero, false, empty) are left out of the output
    private static JSONObject serialize(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (!(merchantLiveReservationInfo.title == null || merchantLiveReservationInfo.title.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), merchantLiveReservationInfo.title);
        }
        if (!(merchantLiveReservationInfo.userHeadUrl == null || merchantLiveReservationInfo.userHeadUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), merchantLiveReservationInfo.userHeadUrl);
        }
        if (merchantLiveReservationInfo.bookUserCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), merchantLiveReservationInfo.bookUserCount);
        }
        if (!(merchantLiveReservationInfo.liveStartTime == null || merchantLiveReservationInfo.liveStartTime.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), merchantLiveReservationInfo.liveStartTime);
        }
        if (merchantLiveReservationInfo.displayWeakCard) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), merchantLiveReservationInfo.displayWeakCard);
        }
        // The list is written with no default check, so an empty list is still passed to putValue.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), merchantLiveReservationInfo.bookUserUrlList);
        if (merchantLiveReservationInfo.displayBookCount) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), merchantLiveReservationInfo.displayBookCount);
        }
        // The nested model is always handed to putModel, again with no default check.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), merchantLiveReservationInfo.playEndCard);
        return jSONObject;
    }
}
