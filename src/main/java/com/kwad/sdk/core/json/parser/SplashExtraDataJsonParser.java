/*
 * Maps the three disable flags of SplashExtraDataImpl, for shake, rotate and slide, between the
 * model and a JSONObject behind the JsonParser interface. parseJson sets every flag, reading false
 * for a missing key, and leaves the model alone when the object is null. toJson writes only the
 * flags that are true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class SplashExtraDataJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonobject)
    {
        parseJson((SplashExtraDataImpl) model, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonobject)
    {
        return toJson((SplashExtraDataImpl) model, jsonobject);
    }

	private static void parseJson(SplashExtraDataImpl splashextradataimpl, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            return;
        }
        // All three flags are overwritten, so a parse clears any flag the object does not carry.
        splashextradataimpl.disableShake = jsonobject.optBoolean(StringDecoder.decode(""));
        splashextradataimpl.disableRotate = jsonobject.optBoolean(StringDecoder.decode(""));
        splashextradataimpl.disableSlide = jsonobject.optBoolean(StringDecoder.decode(""));
    }

    private static JSONObject toJson(SplashExtraDataImpl splashextradataimpl, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Worked case: disableShake true and the other two false produce an object with one key,
        // and parsing it back gives the same three values.
        if (splashextradataimpl.disableShake)
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), splashextradataimpl.disableShake);
        }
        if (splashextradataimpl.disableRotate)
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), splashextradataimpl.disableRotate);
        }
        if (splashextradataimpl.disableSlide)
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), splashextradataimpl.disableSlide);
        }
        return jsonobject;
    }

}
