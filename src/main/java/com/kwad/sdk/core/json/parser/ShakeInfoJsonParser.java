/*
 * Converts AdMatrixInfo.ShakeInfo between a JSONObject and its fields: two text fields, an
 * acceleration integer, a clickDisabled flag and a component index. parseJson overwrites every
 * field, uses org.json's defaults for missing keys and turns a JSON null text into an empty
 * string. toJson writes back only fields that differ from those defaults, so default values
 * survive a round trip as absent keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ShakeInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonobject)
    {
        parseJson((AdMatrixInfo.ShakeInfo) model, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonobject)
    {
        return toJson((AdMatrixInfo.ShakeInfo) model, jsonobject);
    }

	private static void parseJson(AdMatrixInfo.ShakeInfo shakeinfo, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            return;
        }
        // optString returns "" for a missing key but the text "null" for an explicit JSON null,
        // hence the comparison with JSONObject.NULL's string form; a title that really reads
        // "null" is emptied as well.
        shakeinfo.title = jsonobject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(shakeinfo.title))
        {
            shakeinfo.title = "";
        }
        shakeinfo.subtitle = jsonobject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(shakeinfo.subtitle))
        {
            shakeinfo.subtitle = "";
        }
        // Missing or non-numeric values read as 0, and a missing flag reads as false.
        shakeinfo.acceleration = jsonobject.optInt(StringDecoder.decode(""));
        shakeinfo.clickDisabled = jsonobject.optBoolean(StringDecoder.decode(""));
        shakeinfo.componentIndex = jsonobject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject toJson(AdMatrixInfo.ShakeInfo shakeinfo, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Null and empty titles are both skipped, which matches what parseJson produces for a
        // missing or null key.
        if ((shakeinfo.title != null) && (!shakeinfo.title.equals("")))
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), shakeinfo.title);
        }
        if ((shakeinfo.subtitle != null) && (!shakeinfo.subtitle.equals("")))
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), shakeinfo.subtitle);
        }
        // Zero acceleration and index, and a false clickDisabled, count as unset and are not
        // written.
        if (shakeinfo.acceleration != 0)
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), shakeinfo.acceleration);
        }
        if (shakeinfo.clickDisabled)
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), shakeinfo.clickDisabled);
        }
        if (shakeinfo.componentIndex != 0)
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), shakeinfo.componentIndex);
        }
        return jsonobject;
    }

}
