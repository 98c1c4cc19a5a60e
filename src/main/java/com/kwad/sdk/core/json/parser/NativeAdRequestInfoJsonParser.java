/*
 * Converts the nested style-control object of a StatusInfo.NativeAdRequestInfo to and from JSON,
 * passing the inner object's fields to its own parseJson when reading and writing it whole through
 * JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class NativeAdRequestInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((StatusInfo.NativeAdRequestInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((StatusInfo.NativeAdRequestInfo) jsonModel, json);
    }

    private static void readFields(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Every read with a non-null json swaps in a new NativeAdStyleControl, dropping any
        // earlier instance, and an absent or non-object nested value reaches its parseJson as null
        // via optJSONObject.
        nativeAdRequestInfo.nativeAdStyleControl = new StatusInfo.NativeAdStyleControl();
        nativeAdRequestInfo.nativeAdStyleControl.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    private static JSONObject writeFields(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        com.kwad.sdk.utils.JsonUtils.putJsonModel(json, StringDecoder.decode(""), nativeAdRequestInfo.nativeAdStyleControl);
        return json;
    }
}
