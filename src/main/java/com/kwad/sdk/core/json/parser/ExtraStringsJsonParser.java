/*
 * Reads and writes four optional string fields of an ExtraStringsParams model against a
 * JSONObject, with the JsonParser methods casting the model and delegating to private static
 * helpers. Reading maps a missing key or a JSON null to an empty string, and writing skips any
 * field that is null or empty, so an absent value reads back as "". Keys come from
 * StringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.cache.model.ExtraStringsParams;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ExtraStringsJsonParser implements JsonParser {
    /**
     * The model must be an ExtraStringsParams, and any other JsonModel causes a
     * ClassCastException.
     */
    @Override
    public final void parseFromJson(JsonModel paramExtraStrings, JSONObject paramJSONObject) {
        parseExtraStrings((ExtraStringsParams) paramExtraStrings, paramJSONObject);
    }

    @Override
    public final JSONObject buildToJson(JsonModel paramExtraStrings, JSONObject paramJSONObject) {
        return buildExtraStrings((ExtraStringsParams) paramExtraStrings, paramJSONObject);
    }

    private static void parseExtraStrings(ExtraStringsParams outerClass, JSONObject json) {
        // Without a source object the four fields keep their existing values.
        if (json == null) {
            return;
        }

        outerClass.firstExtra =
                json.optString(StringDecoder.decode(""));
        // Turns the "null" text that optString yields for a JSON null into "", matching a missing
        // key. The same step follows each of the four reads.
        if (JSONObject.NULL.toString().equals(outerClass.firstExtra)) {
            outerClass.firstExtra = "";
        }

        outerClass.secondExtra =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.secondExtra)) {
            outerClass.secondExtra = "";
        }

        outerClass.thirdExtra =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.thirdExtra)) {
            outerClass.thirdExtra = "";
        }

        outerClass.fourthExtra =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.fourthExtra)) {
            outerClass.fourthExtra = "";
        }

    }

    private static JSONObject buildExtraStrings(ExtraStringsParams outerClass, JSONObject json) {
        // A given JSONObject is extended rather than replaced, so keys already in it stay, and the
        // model must be non-null because its fields are read directly.
        if (json == null) {
            json = new JSONObject();
        }

        // A field holding "" is left out, which is consistent because a missing key parses back to
        // "".
        if (outerClass.firstExtra != null && !outerClass.firstExtra.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.firstExtra);
        }

        if (outerClass.secondExtra != null && !outerClass.secondExtra.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.secondExtra);
        }

        if (outerClass.thirdExtra != null && !outerClass.thirdExtra.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.thirdExtra);
        }

        if (outerClass.fourthExtra != null && !outerClass.fourthExtra.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.fourthExtra);
        }

        // Returns the object that was filled, the caller's instance when one was supplied.
        return json;
    }

}
