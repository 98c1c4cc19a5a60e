/*
 * Maps the three fields of an AdInfo.AdAggregateInfo to and from a JSONObject, with the public
 * JsonParser methods casting the model and delegating to private static helpers. Reading leaves
 * the model untouched for a null object and turns a JSON null string into an empty string. Writing
 * omits zero and empty values, which read back as those same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AdAggregateInfoConverter implements JsonParser {
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any JsonModel that is not an AdAggregateInfo, and
        // the same cast guards toJson.
        parseFromJson((AdInfo.AdAggregateInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfo.AdAggregateInfo) jsonModel, jSONObject);
    }

    private static void parseFromJson(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adAggregateInfo.aggregateAdType = jSONObject.optInt(StringDecoder.decode(""));
        adAggregateInfo.upperTab = jSONObject.optString(StringDecoder.decode(""));
        // optString renders a JSON null as the text "null", so it is mapped to empty, the same
        // value a missing key gives.
        if (JSONObject.NULL.toString().equals(adAggregateInfo.upperTab)) {
            adAggregateInfo.upperTab = "";
        }
        adAggregateInfo.hotTagUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adAggregateInfo.hotTagUrl)) {
            adAggregateInfo.hotTagUrl = "";
        }
    }

    private static JSONObject toJson(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is skipped because optInt returns 0 for an absent key, so an aggregateAdType of 0
        // survives a round trip without being written.
        if (adAggregateInfo.aggregateAdType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adAggregateInfo.aggregateAdType);
        }
        if (!(adAggregateInfo.upperTab == null || adAggregateInfo.upperTab.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adAggregateInfo.upperTab);
        }
        if (!(adAggregateInfo.hotTagUrl == null || adAggregateInfo.hotTagUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adAggregateInfo.hotTagUrl);
        }
        return jSONObject;
    }
}
