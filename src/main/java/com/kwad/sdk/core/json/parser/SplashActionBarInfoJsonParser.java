/*
 * Converts AdMatrixInfo.SplashActionBarInfo to and from JSON: a title string handled like the
 * other text parsers, plus a nested DownloadTexts model that handles its own keys. parseJson reads
 * the title, then builds a child model and passes it the sub-object. toJson writes the title when
 * it is non-empty and hands the child to JsonUtils.putModel under its key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class SplashActionBarInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonobject)
    {
        parseJson((AdMatrixInfo.SplashActionBarInfo) model, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonobject)
    {
        return toJson((AdMatrixInfo.SplashActionBarInfo) model, jsonobject);
    }

	private static void parseJson(AdMatrixInfo.SplashActionBarInfo splashactionbarinfo, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            return;
        }
        splashactionbarinfo.title = jsonobject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(splashactionbarinfo.title))
        {
            splashactionbarinfo.title = "";
        }
        // A fresh DownloadTexts replaces any earlier one on every parse, even when the key is
        // absent. In that case optJSONObject yields null, and the child's parseJson receives that
        // null.
        splashactionbarinfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashactionbarinfo.downloadTexts.parseJson(jsonobject.optJSONObject(StringDecoder.decode("")));
    }

    private static JSONObject toJson(AdMatrixInfo.SplashActionBarInfo splashactionbarinfo, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if ((splashactionbarinfo.title != null) && (!splashactionbarinfo.title.equals("")))
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), splashactionbarinfo.title);
        }
        // Unlike the title, the nested model is passed on with no check here, so how a null or
        // empty child is stored is up to putModel.
        JsonUtils.putModel(jsonobject, StringDecoder.decode(""), splashactionbarinfo.downloadTexts);
        return jsonobject;
    }

}
