/*
 * Converts a detail common info record with three integer settings to and from JSON. parseJson and
 * toJson cast the model and hand it to static helpers. Reading a missing or non-numeric key gives
 * 0 through optInt, and writing skips 0, so zero and absent mean the same thing in both
 * directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class DetailCommonInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonFields((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) model, jSONObject);
    }

    private static void parseFields(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject jSONObject) {
        // A null input returns early and leaves every field as it was, rather than resetting it to
        // 0.
        if (jSONObject == null) {
            return;
        }
        detailCommonInfo.middleEndcardShowTime = jSONObject.optInt(StringDecoder.decode(""));
        detailCommonInfo.rewardFullClickSwitch = jSONObject.optInt(StringDecoder.decode(""));
        detailCommonInfo.rewardInteractionType = jSONObject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject toJsonFields(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject jSONObject) {
        // With no target a new object is made; otherwise entries are added to the caller's object
        // and that same object is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = detailCommonInfo.middleEndcardShowTime;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), i);
        }
        int i2 = detailCommonInfo.rewardFullClickSwitch;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), i2);
        }
        int i3 = detailCommonInfo.rewardInteractionType;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), i3);
        }
        return jSONObject;
    }
}
