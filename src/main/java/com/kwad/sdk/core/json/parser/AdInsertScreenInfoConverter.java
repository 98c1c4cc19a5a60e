/*
 * Converts the insert-screen settings of an ad between AdInfo.AdInsertScreenInfo and a JSONObject.
 * Reading uses opt getters with defaults, and writing leaves out each field that equals its read
 * default, except the two counters whose read default is parsed from a decoded string, which are
 * always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AdInsertScreenInfoConverter implements JsonParser {
    @Override
    public final void fillFromJson(JsonModel jsonmodel, JSONObject jsonobject) {
        // The cast throws ClassCastException if the model is not an AdInsertScreenInfo.
        parseAdInsertScreenInfo((AdInfo.AdInsertScreenInfo)jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return buildAdInsertScreenInfoJson((AdInfo.AdInsertScreenInfo)jsonmodel, jsonobject);
    }

    /**
     * A null source leaves the model unchanged; otherwise every field is overwritten, falling back
     * to defaults for absent keys.
     */
    private static void parseAdInsertScreenInfo(AdInfo.AdInsertScreenInfo adinsertscreeninfo, JSONObject jsonobject) {
        if(jsonobject == null) {
            return;
        }
        adinsertscreeninfo.cycleAggregateSwitch = jsonobject.optBoolean((StringDecoder.decode("")));
        // The fallback comes from a decoded string parsed into an Integer, and it is evaluated on
        // every call, before optInt checks whether the key exists.
        adinsertscreeninfo.cycleAggregateDailyShowCount = jsonobject.optInt((StringDecoder.decode("")), (new Integer((StringDecoder.decode("")))).intValue());
        adinsertscreeninfo.cycleAggregateStyle = jsonobject.optInt((StringDecoder.decode("")));
        adinsertscreeninfo.cycleAggregateInterval = jsonobject.optInt((StringDecoder.decode("")), (new Integer((StringDecoder.decode("")))).intValue());
        adinsertscreeninfo.autoCloseTime = jsonobject.optInt((StringDecoder.decode("")));
        adinsertscreeninfo.retainWindowStyle = jsonobject.optInt((StringDecoder.decode("")));
        adinsertscreeninfo.retainWindowText = jsonobject.optString((StringDecoder.decode("")));
        // optString returns the text "null" for a JSON null, which is stored as an empty string
        // here.
        if(JSONObject.NULL.toString().equals(adinsertscreeninfo.retainWindowText)) {
            adinsertscreeninfo.retainWindowText = "";
        }
        adinsertscreeninfo.retainWindowBasedAdShowCount = jsonobject.optInt((StringDecoder.decode("")));
        adinsertscreeninfo.retainWindowDailyShowCount = jsonobject.optInt((StringDecoder.decode("")));
    }

    /**
     * Fills the given JSONObject, or a new one when it is null, and returns it.
     */
    private static JSONObject buildAdInsertScreenInfoJson(AdInfo.AdInsertScreenInfo adinsertscreeninfo, JSONObject jsonobject) {
        if(jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // false is the optBoolean default, so only true is written.
        if(adinsertscreeninfo.cycleAggregateSwitch) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinsertscreeninfo.cycleAggregateSwitch);
        }
        // Written unconditionally because its read default is not 0; if it were skipped when zero,
        // a stored 0 would come back as the decoded default instead.
        JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinsertscreeninfo.cycleAggregateDailyShowCount);
        if(adinsertscreeninfo.cycleAggregateStyle != 0) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinsertscreeninfo.cycleAggregateStyle);
        }
        // Always written for the same reason as the daily show count: its read default comes from
        // a decoded string, not 0.
        JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinsertscreeninfo.cycleAggregateInterval);
        if(adinsertscreeninfo.autoCloseTime != 0) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinsertscreeninfo.autoCloseTime);
        }
        if(adinsertscreeninfo.retainWindowStyle != 0) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinsertscreeninfo.retainWindowStyle);
        }
        // Null and empty text are both left out and are read back as "".
        if(adinsertscreeninfo.retainWindowText != null && !adinsertscreeninfo.retainWindowText.equals("")) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinsertscreeninfo.retainWindowText);
        }
        if(adinsertscreeninfo.retainWindowBasedAdShowCount != 0) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinsertscreeninfo.retainWindowBasedAdShowCount);
        }
        if(adinsertscreeninfo.retainWindowDailyShowCount != 0) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinsertscreeninfo.retainWindowDailyShowCount);
        }
        return jsonobject;
    }
}
