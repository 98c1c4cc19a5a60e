/*
 * Reads and writes a PhotoInfo as a JSONObject under JsonParser, with keys from
 * StringDecoder.decode. The model holds one string field plus two nested models whose own
 * parseJson does the nested work.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class PhotoInfoJsonConverter implements JsonParser {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        parsePhotoInfo((PhotoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildPhotoInfoJson((PhotoInfo) jsonModel, jSONObject);
    }

    /**
     * A null object leaves the model alone. Otherwise baseInfo and videoInfo are always replaced
     * with new instances, even when their keys are absent, and optJSONObject passes null to
     * parseJson when the value is missing or not an object.
     */
    private static void parsePhotoInfo(PhotoInfo photoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        photoInfo.mOriginJString = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(photoInfo.mOriginJString)) {
            photoInfo.mOriginJString = "";
        }
        photoInfo.baseInfo = new com.kwad.sdk.core.response.model.PhotoInfo.BaseInfo();
        photoInfo.baseInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        photoInfo.videoInfo = new com.kwad.sdk.core.response.model.PhotoInfo.VideoInfo();
        photoInfo.videoInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
    }

    private static JSONObject buildPhotoInfoJson(PhotoInfo photoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The string is written only when non-null and non-empty, while both nested models are
        // handed to putJsonModel unconditionally.
        if (!(photoInfo.mOriginJString == null || photoInfo.mOriginJString.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), photoInfo.mOriginJString);
        }
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), photoInfo.baseInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), photoInfo.videoInfo);
        return jSONObject;
    }
}
