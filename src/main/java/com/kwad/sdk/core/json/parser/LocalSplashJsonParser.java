/*
 * Maps a LocalSplashRecord's timestamp and count to and from a JSONObject through the JsonParser
 * interface. The two overrides cast the model and hand off to private static overloads. Reading
 * leaves the record untouched when the object is null. Writing drops fields still at zero, so a
 * zero read from a missing key turns back into a missing key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.LocalSplashRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class LocalSplashJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonobject)
    {
        // The cast selects the private static overload; without it the call would resolve to this
        // method and recurse. A model of any other type throws ClassCastException.
        parseJson((LocalSplashRecord) model, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonobject)
    {
        return toJson((LocalSplashRecord) model, jsonobject);
    }

	private static void parseJson(LocalSplashRecord record, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            return;
        }
        // optLong and optInt yield 0 when the key is missing or not numeric, so such a record gets
        // zeros rather than keeping its earlier values.
        record.timestamp = jsonobject.optLong(StringDecoder.decode(""));
        record.count = jsonobject.optInt(StringDecoder.decode(""));
    }

    private static JSONObject toJson(LocalSplashRecord record, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Zero counts as unset and is omitted; e.g. timestamp 0 and count 3 give an object holding
        // only the count key.
        if (record.timestamp != 0L)
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), record.timestamp);
        }
        if (record.count != 0)
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), record.count);
        }
        return jsonobject;
    }

}
