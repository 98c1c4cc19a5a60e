/*
 * Moves AdProductInfo.SpikeInfo's end time and two stock counts between a JSONObject and the model
 * through the JsonParser interface. Reading replaces all three fields and uses 0 for any missing
 * key. Writing emits only non-zero values; e.g. endTime 0, soldStock 12 and originalStock 50
 * serialise to just the two stock keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class SpikeInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonobject)
    {
        parseJson((AdProductInfo.SpikeInfo) model, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonobject)
    {
        return toJson((AdProductInfo.SpikeInfo) model, jsonobject);
    }

	private static void parseJson(AdProductInfo.SpikeInfo spikeinfo, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            return;
        }
        // endTime is read as a long, so values beyond the int range are kept; the two stock counts
        // use optInt.
        spikeinfo.endTime = jsonobject.optLong(StringDecoder.decode(""));
        spikeinfo.soldStock = jsonobject.optInt(StringDecoder.decode(""));
        spikeinfo.originalStock = jsonobject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject toJson(AdProductInfo.SpikeInfo spikeinfo, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // 0L is the unset marker here, matching optLong's default for a missing key.
        if (spikeinfo.endTime != 0L)
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), spikeinfo.endTime);
        }
        if (spikeinfo.soldStock != 0)
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), spikeinfo.soldStock);
        }
        if (spikeinfo.originalStock != 0)
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), spikeinfo.originalStock);
        }
        return jsonobject;
    }

}
