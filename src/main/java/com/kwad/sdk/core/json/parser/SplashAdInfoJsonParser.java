/*
 * Reads and writes StatusInfo.SplashAdInfo: a daily show count and a nested SplashStyleControl
 * model that parses its own sub-object. The count is written only when non-zero, while the nested
 * model is always handed to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class SplashAdInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonobject)
    {
        parseJson((StatusInfo.SplashAdInfo) model, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonobject)
    {
        return toJson((StatusInfo.SplashAdInfo) model, jsonobject);
    }

	private static void parseJson(StatusInfo.SplashAdInfo splashadinfo, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            return;
        }
        // A missing or non-numeric count reads as 0, and toJson then leaves it out.
        splashadinfo.dailyShowCount = jsonobject.optInt(StringDecoder.decode(""));
        // A new SplashStyleControl is created on every parse, so the previous one is never kept.
        // When the key is missing or not an object, optJSONObject passes null to the child's
        // parseJson.
        splashadinfo.splashStyleControl = new StatusInfo.SplashStyleControl();
        splashadinfo.splashStyleControl.parseJson(jsonobject.optJSONObject(StringDecoder.decode("")));
    }

    private static JSONObject toJson(StatusInfo.SplashAdInfo splashadinfo, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (splashadinfo.dailyShowCount != 0)
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), splashadinfo.dailyShowCount);
        }
        JsonUtils.putModel(jsonobject, StringDecoder.decode(""), splashadinfo.splashStyleControl);
        return jsonobject;
    }

}
