/*
 * Translates the six settings of an AdGlobalConfigInfo.NeoScanAggregationSceneInfo, four boolean
 * flags and two int values, between the model and a JSONObject. parseJson and toJson cast the
 * model and pass it to private static helpers that read every field with org.json defaults and
 * write only the fields that differ from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class NeoScanAggregationSceneInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, json);
    }

    private static void readFields(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject json) {
        // With a null json no field is reset, so the model keeps whatever it held before.
        if (json == null) {
            return;
        }
        // Each flag reads as false and each int as 0 when its key is absent or holds a value that
        // cannot be converted.
        neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger = json.optBoolean(StringDecoder.decode(""));
        neoScanAggregationSceneInfo.neoCountDownTime = json.optInt(StringDecoder.decode(""));
        neoScanAggregationSceneInfo.noActionStopCountDown = json.optBoolean(StringDecoder.decode(""));
        neoScanAggregationSceneInfo.noActionTime = json.optInt(StringDecoder.decode(""));
        neoScanAggregationSceneInfo.guidSwipezShowMore = json.optBoolean(StringDecoder.decode(""));
        neoScanAggregationSceneInfo.mute = json.optBoolean(StringDecoder.decode(""));
    }

    private static JSONObject writeFields(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean neoCountDownNeedSwipeTrigger = neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger;
        // Fields are tested and written in the same order they are read; false flags and zero ints
        // are skipped.
        if (neoCountDownNeedSwipeTrigger) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), neoCountDownNeedSwipeTrigger);
        }
        int neoCountDownTime = neoScanAggregationSceneInfo.neoCountDownTime;
        // Worked case: a count-down time of 5 with all flags false writes a single int entry, and
        // reading that object back restores 5 and leaves the four flags false.
        if (neoCountDownTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), neoCountDownTime);
        }
        boolean noActionStopCountDown = neoScanAggregationSceneInfo.noActionStopCountDown;
        if (noActionStopCountDown) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), noActionStopCountDown);
        }
        int noActionTime = neoScanAggregationSceneInfo.noActionTime;
        if (noActionTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), noActionTime);
        }
        boolean guidSwipezShowMore = neoScanAggregationSceneInfo.guidSwipezShowMore;
        if (guidSwipezShowMore) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), guidSwipezShowMore);
        }
        boolean mute = neoScanAggregationSceneInfo.mute;
        if (mute) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), mute);
        }
        return json;
    }
}
