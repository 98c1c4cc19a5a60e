/*
 * Copies the two button titles of a LiveReservationPlayEndInfo between the model and a JSONObject.
 * parseFields fills them with optString and a decoded fallback, and toFields writes both back into
 * the supplied object, or into a new one when none is passed.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class LiveReservationPlayEndInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(
            JsonModel jsonObject,
            JSONObject json) {
        parseFields((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) jsonObject, json);
    }

    @Override
    public final JSONObject toJson(
            JsonModel jsonObject,
            JSONObject json) {
        return toFields((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) jsonObject, json);
    }

    private static void parseFields(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback string is used only when the key is missing. A JSON null comes back from
        // optString as its text form and is not cleared here.
        liveReservationPlayEndInfo.detailBtnTitle = json.optString(StringDecoder.decrypt(""), new String(StringDecoder.decrypt("")));
        liveReservationPlayEndInfo.reservationBtnTitle = json.optString(StringDecoder.decrypt(""), new String(StringDecoder.decrypt("")));
    }

    private static JSONObject toFields(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Both titles go to putValue with no null or empty check, unlike the conditional writes in
        // the other parsers.
        JsonUtils.putValue(json, StringDecoder.decrypt(""), liveReservationPlayEndInfo.detailBtnTitle);
        JsonUtils.putValue(json, StringDecoder.decrypt(""), liveReservationPlayEndInfo.reservationBtnTitle);
        return json;
    }
}
