/*
 * Maps the many numeric fields and two text fields of NetworkStats to and from a JSONObject, one
 * key per field. decodeFields assigns every field, so a key missing from the input resets that
 * field to 0 or "" rather than keeping its old value. encodeFields goes through the same fields in
 * the same order and writes only those that hold a non-default value, so a later decode rebuilds
 * identical values. Both public methods cast the model to NetworkStats and forward it to these
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.network.NetworkStats;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class NetworkStatsConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        decodeFields((NetworkStats) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return encodeFields((NetworkStats) model, json);
    }

    /**
     * Returning early on a null object leaves every field as it was, whereas a non-null but empty
     * object zeroes them all.
     */
    private static void decodeFields(NetworkStats networkStats, JSONObject json) {
        if (json == null) {
            return;
        }
        // Long fields go through optLong. A number stored as a double, such as 12.9, truncates to
        // 12, and a string that doesn't parse gives 0L.
        networkStats.value1 = json.optLong(StringDecoder.decode(""));
        networkStats.value2 = json.optLong(StringDecoder.decode(""));
        networkStats.value3 = json.optLong(StringDecoder.decode(""));
        // count1 is read as an int, so a larger JSON number is narrowed to an int rather than
        // rejected.
        networkStats.count1 = json.optInt(StringDecoder.decode(""));
        networkStats.value4 = json.optLong(StringDecoder.decode(""));
        networkStats.value5 = json.optLong(StringDecoder.decode(""));
        networkStats.value6 = json.optLong(StringDecoder.decode(""));
        networkStats.value7 = json.optLong(StringDecoder.decode(""));
        networkStats.value8 = json.optLong(StringDecoder.decode(""));
        networkStats.value9 = json.optLong(StringDecoder.decode(""));
        networkStats.value10 = json.optLong(StringDecoder.decode(""));
        networkStats.value11 = json.optLong(StringDecoder.decode(""));
        networkStats.value12 = json.optLong(StringDecoder.decode(""));
        networkStats.value13 = json.optLong(StringDecoder.decode(""));
        networkStats.value14 = json.optLong(StringDecoder.decode(""));
        networkStats.value15 = json.optLong(StringDecoder.decode(""));
        networkStats.value16 = json.optLong(StringDecoder.decode(""));
        networkStats.count2 = json.optInt(StringDecoder.decode(""));
        // optString turns a non-string value into text, so a number 42 at this key reads back as
        // "42".
        networkStats.text1 = json.optString(StringDecoder.decode(""));
        // optString yields "null" for a JSON null; keep an empty string instead
        if (JSONObject.NULL.toString().equals(networkStats.text1)) {
            networkStats.text1 = "";
        }
        networkStats.count3 = json.optInt(StringDecoder.decode(""));
        networkStats.result = json.optInt(StringDecoder.decode(""));
        networkStats.value17 = json.optLong(StringDecoder.decode(""));
        // text2 goes through the same read and "null" replacement as text1, so it is never null
        // after decoding.
        networkStats.text2 = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(networkStats.text2)) {
            networkStats.text2 = "";
        }
        networkStats.count4 = json.optInt(StringDecoder.decode(""));
        networkStats.count5 = json.optInt(StringDecoder.decode(""));
        networkStats.count6 = json.optInt(StringDecoder.decode(""));
        networkStats.count7 = json.optInt(StringDecoder.decode(""));
    }

    /**
     * When adding a field, both helpers need a matching line that uses the same decoded key, or a
     * value written here will not be read back.
     */
    private static JSONObject encodeFields(NetworkStats networkStats, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each numeric field is compared with zero before writing, so a stat that really measured
        // 0 is absent from the output and still decodes back to 0.
        if (networkStats.value1 != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.value1);
        }
        if (networkStats.value2 != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.value2);
        }
        if (networkStats.value3 != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.value3);
        }
        if (networkStats.count1 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.count1);
        }
        if (networkStats.value4 != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.value4);
        }
        if (networkStats.value5 != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.value5);
        }
        if (networkStats.value6 != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.value6);
        }
        if (networkStats.value7 != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.value7);
        }
        if (networkStats.value8 != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.value8);
        }
        if (networkStats.value9 != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.value9);
        }
        if (networkStats.value10 != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.value10);
        }
        if (networkStats.value11 != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.value11);
        }
        if (networkStats.value12 != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.value12);
        }
        if (networkStats.value13 != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.value13);
        }
        if (networkStats.value14 != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.value14);
        }
        if (networkStats.value15 != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.value15);
        }
        if (networkStats.value16 != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.value16);
        }
        if (networkStats.count2 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.count2);
        }
        // Text fields are skipped when null or empty. The null check comes first so that equals is
        // never called on a field that was set to null outside decodeFields.
        if (networkStats.text1 != null && !networkStats.text1.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.text1);
        }
        if (networkStats.count3 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.count3);
        }
        if (networkStats.result != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.result);
        }
        if (networkStats.value17 != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.value17);
        }
        if (networkStats.text2 != null && !networkStats.text2.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.text2);
        }
        if (networkStats.count4 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.count4);
        }
        if (networkStats.count5 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.count5);
        }
        if (networkStats.count6 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.count6);
        }
        if (networkStats.count7 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkStats.count7);
        }
        // The returned object is the caller's own when one was passed in, so it already holds any
        // keys that were there before.
        return json;
    }
}
