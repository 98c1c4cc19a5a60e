/*
 * Copies an AdGlobalConfigInfo to and from a JSONObject: one integer page type plus two nested
 * models that parse and serialise themselves. parseJson fills the model in place, and toJson
 * writes into the given object, or into a new one when null is passed, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AdGlobalConfigInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseGlobalConfigInfo((AdGlobalConfigInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildGlobalConfigInfoJson((AdGlobalConfigInfo) jsonModel, jSONObject);
    }

    private static void parseGlobalConfigInfo(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optInt yields 0 for a missing or non-numeric value.
            adGlobalConfigInfo.neoPageType = jSONObject.optInt(StringDecoder.decode(""));
            // Both nested models are created anew on each parse, replacing earlier instances, and
            // each is assigned to its field before its own parseJson runs, so the field is set
            // even if that call throws. optJSONObject hands them null when the key is absent or
            // does not hold an object.
            AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo = new AdGlobalConfigInfo.NeoScanAggregationSceneInfo();
            adGlobalConfigInfo.neoScanAggregationSceneInfo = neoScanAggregationSceneInfo;
            neoScanAggregationSceneInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdVideoPreCacheConfig adVideoPreCacheConfig = new AdVideoPreCacheConfig();
            adGlobalConfigInfo.adVideoPreCacheConfig = adVideoPreCacheConfig;
            adVideoPreCacheConfig.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        }
    }

    private static JSONObject buildGlobalConfigInfoJson(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero page type is omitted, which optInt turns back into 0 on reading; the nested
        // models below go to putModel with no such check.
        if (adGlobalConfigInfo.neoPageType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adGlobalConfigInfo.neoPageType);
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adGlobalConfigInfo.neoScanAggregationSceneInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adGlobalConfigInfo.adVideoPreCacheConfig);
        return jSONObject;
    }
}
