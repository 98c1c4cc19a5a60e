/*
 * Maps WebViewTemplate's templateId string to and from JSON behind the JsonParser interface,
 * treating missing, JSON null and empty ids alike.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewTemplate;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebViewTemplateJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonobject)
    {
        parseJson((WebViewTemplate) model, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonobject)
    {
        return toJson((WebViewTemplate) model, jsonobject);
    }

	private static void parseJson(WebViewTemplate template, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            return;
        }
        // optString gives "" when the key is missing and the text "null" for a JSON null; the
        // check below folds the latter into "" as well.
        template.templateId = jsonobject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(template.templateId))
        {
            template.templateId = "";
        }
    }

    private static JSONObject toJson(WebViewTemplate template, JSONObject jsonobject)
    {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Null and empty ids are skipped, so parsing this output restores an empty id rather than
        // null.
        if ((template.templateId != null) && (!template.templateId.equals("")))
        {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(""), template.templateId);
        }
        return jsonobject;
    }

}
