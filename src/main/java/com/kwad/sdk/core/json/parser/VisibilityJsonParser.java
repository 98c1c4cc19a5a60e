/*
 * Reads and writes the single integer visibility field of a ViewVisibilityParams model against a
 * JSONObject, with the interface methods casting the model and delegating to private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.ViewVisibilityHandler.ViewVisibilityParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class VisibilityJsonParser implements JsonParser {
    @Override
    public final void parseFromJson(JsonModel paramVisibility, JSONObject paramJSONObject) {
        parseVisibility((ViewVisibilityParams) paramVisibility, paramJSONObject);
    }

    @Override
    public final JSONObject buildToJson(JsonModel paramVisibility, JSONObject paramJSONObject) {
        return buildVisibility((ViewVisibilityParams) paramVisibility, paramJSONObject);
    }
    /**
     * 解析json代码
     */
    private static void parseVisibility(ViewVisibilityParams outerClass, JSONObject json) {
        // A null source leaves visibility as it was.
        if (json == null) {
            return;
        }

        // optInt yields 0 for a missing or non-numeric value, so the field cannot distinguish an
        // absent key from an explicit 0.
        outerClass.visibility =
                json.optInt(StringDecoder.decode(""));

    }

    /**
     * 构建 json 代码
     */
    private static JSONObject buildVisibility(ViewVisibilityParams outerClass, JSONObject json) {
        // An existing object is added to rather than replaced, and the model must be non-null.
        if (json == null) {
            json = new JSONObject();
        }

        // A visibility of 0 is not written, and since parsing a missing key also gives 0, the
        // value survives a write followed by a read. A value such as 8 is written.
        if (outerClass.visibility != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.visibility);
        }

        return json;
    }

}
