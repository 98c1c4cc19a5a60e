/*
 * Converts AdMatrixInfo.SplashEndCardTKInfo, which holds two integers and two flags about the end
 * card. Unlike most parsers here, reading uses explicit fallback values built from decoded text
 * instead of org.json's 0 and false. Writing emits all four keys unconditionally, so zeros and
 * false values are kept through a round trip instead of being dropped.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class SplashEndCardTKInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonobject)
    {
        parseJson((AdMatrixInfo.SplashEndCardTKInfo) model, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonobject)
    {
        return toJson((AdMatrixInfo.SplashEndCardTKInfo) model, jsonobject);
    }

	private static void parseJson(AdMatrixInfo.SplashEndCardTKInfo splashendcardtkinfo, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            return;
        }
        // defaults are parsed from decoded strings
        splashendcardtkinfo.endCardCountDaily = jsonobject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        // new Integer(String) parses decimal text and throws NumberFormatException if the decoded
        // fallback is not an integer. That would end the parse partway, with earlier fields
        // already set.
        splashendcardtkinfo.endCardShowSecond = jsonobject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        // new Boolean(String) is true only for the text "true" in any letter case; any other
        // fallback text yields false.
        splashendcardtkinfo.endCardFullScreenClick = jsonobject.optBoolean(StringDecoder.decode(""), new Boolean(StringDecoder.decode("")).booleanValue());
        splashendcardtkinfo.endCardShowCountDown = jsonobject.optBoolean(StringDecoder.decode(""), new Boolean(StringDecoder.decode("")).booleanValue());
    }

    private static JSONObject toJson(AdMatrixInfo.SplashEndCardTKInfo splashendcardtkinfo, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // There is no default check: writing all four keys keeps a 0 or false from reading back as
        // the fallback on the next parse.
        JsonUtils.putValue(jsonobject, StringDecoder.decode(""), splashendcardtkinfo.endCardCountDaily);
        JsonUtils.putValue(jsonobject, StringDecoder.decode(""), splashendcardtkinfo.endCardShowSecond);
        JsonUtils.putValue(jsonobject, StringDecoder.decode(""), splashendcardtkinfo.endCardFullScreenClick);
        JsonUtils.putValue(jsonobject, StringDecoder.decode(""), splashendcardtkinfo.endCardShowCountDown);
        return jsonobject;
    }

}
