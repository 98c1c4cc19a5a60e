/*
 * Converts a FeedPageInfo.FeedMaterial between its fields and a JSON object: an int material type,
 * a string URL and a long creative id. parseJson and toJson cast the model and delegate to parse
 * and serialize, which read and write the keys in the same order.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class FeedMaterialJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parse((FeedPageInfo.FeedMaterial) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return serialize((FeedPageInfo.FeedMaterial) jsonModel, jSONObject);
    }

    /**
     * Null input leaves the model unchanged. Absent keys give 0, "" and 0L.
     */
    private static void parse(FeedPageInfo.FeedMaterial feedMaterial, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        feedMaterial.materialType = jSONObject.optInt(StringDecoder.decode(""));
        feedMaterial.materialUrl = jSONObject.optString(StringDecoder.decode(""));
        // A JSON null comes back from optString as the text "null"; store an empty string instead
        if (JSONObject.NULL.toString().equals(feedMaterial.materialUrl)) {
            feedMaterial.materialUrl = "";
        }
        feedMaterial.creativeId = jSONObject.optLong(StringDecoder.decode(""));
    }

    // Fields holding default values (zero, empty) are left out of the output
    private static JSONObject serialize(FeedPageInfo.FeedMaterial feedMaterial, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (feedMaterial.materialType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedMaterial.materialType);
        }
        // Null and "" are both omitted, so a null materialUrl comes back as "" after serialize and
        // then parse.
        if (!(feedMaterial.materialUrl == null || feedMaterial.materialUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedMaterial.materialUrl);
        }
        if (feedMaterial.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedMaterial.creativeId);
        }
        return jSONObject;
    }
}
