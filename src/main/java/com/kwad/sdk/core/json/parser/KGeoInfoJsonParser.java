/*
 * Converts a KGeoInfo, made of latitude and longitude doubles plus int range and rate values, to
 * and from a JSONObject. parseJson casts the model and replaces all four fields. toJson writes
 * only the fields that differ from zero. The coordinates use optDouble, which gives NaN rather
 * than 0 for a missing key, while range and rate default to 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.kgeo.KGeoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class KGeoInfoJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseKGeoInfo((KGeoInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildKGeoInfoJson((KGeoInfo) jsonModel, jsonObject);
    }

    private static void parseKGeoInfo(KGeoInfo kGeoInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing latitude or longitude leaves NaN in the field; a numeric string such as "31.2"
        // is coerced to 31.2.
        kGeoInfo.latitude = jsonObject.optDouble(StringDecoder.a(""));
        kGeoInfo.longitude = jsonObject.optDouble(StringDecoder.a(""));
        // Range and rate are truncated to ints, e.g. 500.9 becomes 500.
        kGeoInfo.range = jsonObject.optInt(StringDecoder.a(""));
        kGeoInfo.rate = jsonObject.optInt(StringDecoder.a(""));
    }

    private static JSONObject buildKGeoInfoJson(KGeoInfo kGeoInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A coordinate of exactly 0.0 is skipped, so a point on the equator writes no latitude key
        // and reads back as NaN from optDouble.
        if (kGeoInfo.latitude != 0d) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), kGeoInfo.latitude);
        }
        if (kGeoInfo.longitude != 0d) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), kGeoInfo.longitude);
        }
        if (kGeoInfo.range != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), kGeoInfo.range);
        }
        // A rate of 0 is left out like the other zero fields; the object is returned whether or
        // not anything was written.
        if (kGeoInfo.rate != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), kGeoInfo.rate);
        }
        return jsonObject;
    }

}
