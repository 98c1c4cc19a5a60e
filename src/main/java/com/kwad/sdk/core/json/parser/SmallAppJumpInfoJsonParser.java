/*
 * Maps the three string fields of AdInfo.SmallAppJumpInfo, a jump URL, an origin id and a media
 * app id, to and from a JSONObject behind the JsonParser interface. On read, a missing key and a
 * JSON null both end as an empty string. On write, each field is emitted only when it is non-null
 * and non-empty. A model that parsed to all empty strings therefore adds no keys of its own to the
 * output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class SmallAppJumpInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonobject)
    {
        parseJson((AdInfo.SmallAppJumpInfo) model, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonobject)
    {
        return toJson((AdInfo.SmallAppJumpInfo) model, jsonobject);
    }

	private static void parseJson(AdInfo.SmallAppJumpInfo smallappjumpinfo, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            return;
        }
        // A JSON null comes back from optString as the text "null". The check after each read maps
        // it to "", and the same rule repeats for the other two fields.
        smallappjumpinfo.smallAppJumpUrl = jsonobject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(smallappjumpinfo.smallAppJumpUrl))
        {
            smallappjumpinfo.smallAppJumpUrl = "";
        }
        smallappjumpinfo.originId = jsonobject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(smallappjumpinfo.originId))
        {
            smallappjumpinfo.originId = "";
        }
        smallappjumpinfo.mediaSmallAppId = jsonobject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(smallappjumpinfo.mediaSmallAppId))
        {
            smallappjumpinfo.mediaSmallAppId = "";
        }
    }

    private static JSONObject toJson(AdInfo.SmallAppJumpInfo smallappjumpinfo, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // The null test must come first so that equals is never called on a null field.
        if ((smallappjumpinfo.smallAppJumpUrl != null) && (!smallappjumpinfo.smallAppJumpUrl.equals("")))
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), smallappjumpinfo.smallAppJumpUrl);
        }
        if ((smallappjumpinfo.originId != null) && (!smallappjumpinfo.originId.equals("")))
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), smallappjumpinfo.originId);
        }
        if ((smallappjumpinfo.mediaSmallAppId != null) && (!smallappjumpinfo.mediaSmallAppId.equals("")))
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), smallappjumpinfo.mediaSmallAppId);
        }
        // Returns the caller's object, now carrying the added keys, when one was passed in;
        // otherwise returns the one created above.
        return jsonobject;
    }

}
