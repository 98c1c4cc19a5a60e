/*
 * Reads and writes the two integer fields of a TypeParams model, type and subType, against a
 * JSONObject. The JsonParser methods cast the model and delegate to private helpers, and key names
 * come from StringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.TypeHandler.TypeParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class TypeJsonParser implements JsonParser {
    @Override
    public final void parseFromJson(JsonModel paramType, JSONObject paramJSONObject) {
        parseType((TypeParams) paramType, paramJSONObject);
    }

    @Override
    public final JSONObject buildToJson(JsonModel paramType, JSONObject paramJSONObject) {
        return buildType((TypeParams) paramType, paramJSONObject);
    }

    /**
     * 解析json代码
     */
    private static void parseType(TypeParams outerClass, JSONObject json) {
        // A null source keeps the current values. Otherwise both fields are overwritten, each
        // becoming 0 when its key is absent or not numeric.
        if (json == null) {
            return;
        }

        outerClass.type =
                json.optInt(StringDecoder.decode(""));
        outerClass.subType =
                json.optInt(StringDecoder.decode(""));

    }

    /**
     * 构建 json 代码
     */
    private static JSONObject buildType(TypeParams outerClass, JSONObject json) {
        // An existing object is added to rather than replaced, and the model must be non-null.
        if (json == null) {
            json = new JSONObject();
        }

        // Zero counts as unset. For example, type 0 with subType 4 writes only subType, and
        // parsing that output gives type 0 and subType 4 again.
        if (outerClass.type != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.type);
        }

        if (outerClass.subType != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.subType);
        }

        // Returns the object that was filled.
        return json;
    }

}
