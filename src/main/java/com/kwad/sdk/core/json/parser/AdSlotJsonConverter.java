/*
 * Converts AdSlotInfo to and from JSONObject under the JsonParser interface, every key coming from
 * StringDecoder.decode. readJson fills the model's fields in place via parseAdSlotInfo, and
 * writeJson adds entries to the given object, or to a new one, via buildAdSlotInfoJson and returns
 * it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdSlotInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AdSlotJsonConverter implements JsonParser {
    /**
     * The cast throws ClassCastException unless the model is an AdSlotInfo, and a null JSONObject
     * leaves every field unchanged.
     */
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdSlotInfo((AdSlotInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildAdSlotInfoJson((AdSlotInfo) jsonModel, jSONObject);
    }

    private static void parseAdSlotInfo(AdSlotInfo adSlotInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adSlotInfo.posId = jSONObject.optLong(StringDecoder.decode(""));
        adSlotInfo.slotType = jSONObject.optInt(StringDecoder.decode(""));
        adSlotInfo.showTopBar = jSONObject.optBoolean(StringDecoder.decode(""));
        // When the key is missing or not numeric, the fallback is parsed from a decoded string by
        // the Long constructor on each call, and sort below does the same with Integer.
        adSlotInfo.expireTime = jSONObject.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
        adSlotInfo.position = jSONObject.optInt(StringDecoder.decode(""));
        adSlotInfo.sort = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    }

    private static JSONObject buildAdSlotInfoJson(AdSlotInfo adSlotInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adSlotInfo.posId != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adSlotInfo.posId);
        }
        if (adSlotInfo.slotType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adSlotInfo.slotType);
        }
        if (adSlotInfo.showTopBar) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adSlotInfo.showTopBar);
        }
        // expireTime and sort are written even when zero, so the stored value survives a round
        // trip instead of being replaced by the read fallback. The other fields are skipped at
        // zero or false, which reads back as the same zero or false.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adSlotInfo.expireTime);
        if (adSlotInfo.position != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adSlotInfo.position);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adSlotInfo.sort);
        return jSONObject;
    }
}
