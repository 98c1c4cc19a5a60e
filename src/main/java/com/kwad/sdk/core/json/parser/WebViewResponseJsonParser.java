/*
 * Converts a PackageResource between the model and a JSONObject: an int status, three strings and
 * a nested ExtraStringsParams. parseFields reads each field, turns JSON nulls in the strings into
 * empty strings, then rebuilds the nested object from its sub-object. toFields writes only
 * non-default scalars and always hands the nested object to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.cache.model.ExtraStringsParams;
import com.kwad.sdk.core.webview.resource.model.PackageResource;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebViewResponseJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        parseFields((PackageResource) jsonObject, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return toFields((PackageResource) jsonObject, json);
    }

    private static void parseFields(PackageResource packageResource, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric status reads as 0, which is the same value toFields skips.
        packageResource.status = json.optInt(StringDecoder.decrypt(""));
        packageResource.contentEncoding = json.optString(StringDecoder.decrypt(""));
        // optString yields "null" for a JSON null. This check and the two below store "" instead,
        // so toFields later omits the field.
        if (JSONObject.NULL.toString().equals(packageResource.contentEncoding)) {
            packageResource.contentEncoding = "";
        }
        packageResource.primaryText = json.optString(StringDecoder.decrypt(""));
        if (JSONObject.NULL.toString().equals(packageResource.primaryText)) {
            packageResource.primaryText = "";
        }
        packageResource.secondaryText = json.optString(StringDecoder.decrypt(""));
        if (JSONObject.NULL.toString().equals(packageResource.secondaryText)) {
            packageResource.secondaryText = "";
        }
        // Each parse makes a fresh ExtraStringsParams and discards any earlier one. optJSONObject
        // returns null when the key is missing or not an object.
        packageResource.extraParams = new ExtraStringsParams();
        packageResource.extraParams.parseJson(json.optJSONObject(StringDecoder.decrypt("")));
    }

    private static JSONObject toFields(PackageResource packageResource, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (packageResource.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), packageResource.status);
        }
        // Each string is written only when it is non-null and non-empty: contentEncoding "gzip" is
        // written, while an empty primaryText is skipped.
        if (packageResource.contentEncoding != null && !packageResource.contentEncoding.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), packageResource.contentEncoding);
        }
        if (packageResource.primaryText != null && !packageResource.primaryText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), packageResource.primaryText);
        }
        if (packageResource.secondaryText != null && !packageResource.secondaryText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), packageResource.secondaryText);
        }
        JsonUtils.putJsonModel(json, StringDecoder.decrypt(""), packageResource.extraParams);
        return json;
    }
}
