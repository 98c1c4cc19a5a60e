/*
 * Reads and writes the single showLanding flag of a RewardFlags model through the JsonParser
 * interface, casting the model and delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.state.RewardFlags;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class RewardFlagsJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonobject)
    {
        parseJson((RewardFlags) model, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonobject)
    {
        return toJson((RewardFlags) model, jsonobject);
    }

	private static void parseJson(RewardFlags flags, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            return;
        }
        // optBoolean gives false for a missing or non-boolean value, and the field is overwritten
        // in that case too.
        flags.showLanding = jsonobject.optBoolean(StringDecoder.decode(""));
    }

    private static JSONObject toJson(RewardFlags flags, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Only true is written, so false and a missing key look the same after a round trip.
        if (flags.showLanding)
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), flags.showLanding);
        }
        return jsonobject;
    }

}
