/*
 * Moves the fields of a HybridLoadMsg, a mix of strings and integers, between the model and a
 * JSONObject through the JsonParser interface. The two interface methods cast the model and call
 * private static helpers. Reading substitutes "" or 0 for absent keys, and writing omits fields
 * equal to those defaults. Key names are obtained from StringDecoder.decode at each use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class HybridLoadMsgJsonParser implements JsonParser {
    /**
     * The model must be a HybridLoadMsg; it is filled in place and nothing is returned.
     */
    @Override
    public final void parseFromJson(JsonModel paramHybridLoadMsg, JSONObject paramJSONObject) {
        parseHybridLoadMsg((HybridLoadMsg) paramHybridLoadMsg, paramJSONObject);
    }

    @Override
    public final JSONObject buildToJson(JsonModel paramHybridLoadMsg, JSONObject paramJSONObject) {
        return buildHybridLoadMsg((HybridLoadMsg) paramHybridLoadMsg, paramJSONObject);
    }
    /**
     * 解析json代码
     */
    private static void parseHybridLoadMsg(HybridLoadMsg outerClass, JSONObject json) {
        // A null source leaves the model untouched. Otherwise each field is read independently,
        // since the opt calls return defaults instead of throwing.
        if (json == null) {
            return;
        }

        // optString hands a JSON null back as "null", which this check resets to "" so that it
        // matches a missing key.
        outerClass.sceneId =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.sceneId)) {
            outerClass.sceneId = "";
        }

        outerClass.h5Version =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.h5Version)) {
            outerClass.h5Version = "";
        }

        // loadType, state and failState use optInt, which gives 0 for missing or non-numeric
        // values and truncates decimals, so 2.7 reads as 2.
        outerClass.loadType =
                json.optInt(StringDecoder.decode(""));
        outerClass.state =
                json.optInt(StringDecoder.decode(""));
        // interval is held as a string rather than a number, so a numeric JSON value such as 150
        // comes back from optString as the text "150".
        outerClass.interval =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.interval)) {
            outerClass.interval = "";
        }

        outerClass.failState =
                json.optInt(StringDecoder.decode(""));
        outerClass.failReason =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.failReason)) {
            outerClass.failReason = "";
        }

        // url and packageUrl are read as plain strings with no format check.
        outerClass.url =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.url)) {
            outerClass.url = "";
        }

        outerClass.packageUrl =
                json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(outerClass.packageUrl)) {
            outerClass.packageUrl = "";
        }

    }

    /**
     * 构建 json 代码
     */
    private static JSONObject buildHybridLoadMsg(HybridLoadMsg outerClass, JSONObject json) {
        // A caller-supplied object keeps its existing keys, and null gets a new one. The model
        // must be non-null because its fields are read directly.
        if (json == null) {
            json = new JSONObject();
        }

        if (outerClass.sceneId != null && !outerClass.sceneId.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.sceneId);
        }

        if (outerClass.h5Version != null && !outerClass.h5Version.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.h5Version);
        }

        // Integers equal to 0 are omitted, so a failState of 0 writes nothing and parses back as
        // 0, while 3 is written.
        if (outerClass.loadType != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.loadType);
        }

        if (outerClass.state != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.state);
        }

        // interval follows the string rule, so an empty interval is left out of the output.
        if (outerClass.interval != null && !outerClass.interval.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.interval);
        }

        if (outerClass.failState != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.failState);
        }

        if (outerClass.failReason != null && !outerClass.failReason.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.failReason);
        }

        if (outerClass.url != null && !outerClass.url.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.url);
        }

        if (outerClass.packageUrl != null && !outerClass.packageUrl.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(""),
                    outerClass.packageUrl);
        }

        // Returns the object that was filled.
        return json;
    }

}
