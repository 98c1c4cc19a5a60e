/*
 * Wraps AdMatrixInfo.SplashInfo, whose only handled content is a nested AdInteractionInfo. Reading
 * creates that child and lets it parse its sub-object, and writing hands it to JsonUtils.putModel
 * under its key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class SplashInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonobject)
    {
        parseJson((AdMatrixInfo.SplashInfo) model, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonobject)
    {
        return toJson((AdMatrixInfo.SplashInfo) model, jsonobject);
    }

	private static void parseJson(AdMatrixInfo.SplashInfo splashinfo, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            return;
        }
        // The child is recreated on each parse, even for a missing key, in which case
        // optJSONObject passes null to its parseJson.
        splashinfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        splashinfo.interactionInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode("")));
    }

    private static JSONObject toJson(AdMatrixInfo.SplashInfo splashinfo, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Written without a null check, so how an absent child is handled rests on putModel.
        JsonUtils.putModel(jsonobject, StringDecoder.decode(""), splashinfo.interactionInfo);
        return jsonobject;
    }

}
