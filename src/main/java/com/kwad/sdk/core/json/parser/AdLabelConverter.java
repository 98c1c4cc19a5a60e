/*
 * Converts targeting and context labels between AdLabelImpl and a JSONObject. Reading takes two
 * ints, five strings and a long with opt getters, mapping a JSON null string to "". Writing keeps
 * only non-zero numbers and non-empty strings, which read back unchanged because missing keys
 * yield 0 and "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AdLabelConverter implements JsonParser {
    @Override
    public final void fillFromJson(JsonModel jsonmodel, JSONObject jsonobject) {
        // The cast throws ClassCastException if the model is not an AdLabelImpl.
        parseAdLabelImpl((AdLabelImpl)jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return buildAdLabelImplJson((AdLabelImpl)jsonmodel, jsonobject);
    }

    /**
     * A null source returns without touching the model; otherwise all eight fields are
     * overwritten, with 0 or "" for missing keys.
     */
    private static void parseAdLabelImpl(AdLabelImpl adlabelimpl, JSONObject jsonobject) {
        if(jsonobject == null) {
            return;
        }
        adlabelimpl.thirdAge = jsonobject.optInt((StringDecoder.decode("")));
        adlabelimpl.thirdGender = jsonobject.optInt((StringDecoder.decode("")));
        adlabelimpl.thirdInterest = jsonobject.optString((StringDecoder.decode("")));
        // optString returns the text "null" for a JSON null, so it is stored as ""; each string
        // field below repeats this check.
        if(JSONObject.NULL.toString().equals(adlabelimpl.thirdInterest)) {
            adlabelimpl.thirdInterest = "";
        }
        adlabelimpl.prevTitle = jsonobject.optString((StringDecoder.decode("")));
        if(JSONObject.NULL.toString().equals(adlabelimpl.prevTitle)) {
            adlabelimpl.prevTitle = "";
        }
        adlabelimpl.postTitle = jsonobject.optString((StringDecoder.decode("")));
        if(JSONObject.NULL.toString().equals(adlabelimpl.postTitle)) {
            adlabelimpl.postTitle = "";
        }
        adlabelimpl.historyTitle = jsonobject.optString((StringDecoder.decode("")));
        if(JSONObject.NULL.toString().equals(adlabelimpl.historyTitle)) {
            adlabelimpl.historyTitle = "";
        }
        adlabelimpl.channel = jsonobject.optString((StringDecoder.decode("")));
        if(JSONObject.NULL.toString().equals(adlabelimpl.channel)) {
            adlabelimpl.channel = "";
        }
        // optLong gives 0 for a missing or non-numeric value, and 0 is the value toJson leaves
        // out.
        adlabelimpl.cpmBidFloor = jsonobject.optLong((StringDecoder.decode("")));
    }

    /**
     * Writes into the caller's JSONObject, or a new one when null, and returns it.
     */
    private static JSONObject buildAdLabelImplJson(AdLabelImpl adlabelimpl, JSONObject jsonobject) {
        if(jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Zero ages and genders are skipped, since a missing key reads back as 0; for example,
        // thirdAge 0 writes nothing and parses back to 0.
        if(adlabelimpl.thirdAge != 0) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adlabelimpl.thirdAge);
        }
        if(adlabelimpl.thirdGender != 0) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adlabelimpl.thirdGender);
        }
        // Null and empty strings are both skipped, so a null field becomes "" after writing and
        // reading back.
        if(adlabelimpl.thirdInterest != null && !adlabelimpl.thirdInterest.equals("")) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adlabelimpl.thirdInterest);
        }
        if(adlabelimpl.prevTitle != null && !adlabelimpl.prevTitle.equals("")) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adlabelimpl.prevTitle);
        }
        if(adlabelimpl.postTitle != null && !adlabelimpl.postTitle.equals("")) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adlabelimpl.postTitle);
        }
        if(adlabelimpl.historyTitle != null && !adlabelimpl.historyTitle.equals("")) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adlabelimpl.historyTitle);
        }
        if(adlabelimpl.channel != null && !adlabelimpl.channel.equals("")) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adlabelimpl.channel);
        }
        // A zero bid floor is left out, matching the optLong default on read.
        if(adlabelimpl.cpmBidFloor != 0L) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adlabelimpl.cpmBidFloor);
        }
        return jsonobject;
    }
}
