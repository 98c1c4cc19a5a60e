/*
 * Converts an AdInfo.AdMaterialInfo.MaterialFeature between its fields and a flat JSON object of
 * fourteen keys. There are five ints (featureType, videoDuration, videoWidth, videoHeight,
 * source), three longs (photoId, likeCount, commentCount) and six strings (the URLs, firstFrame
 * and ruleId). parseJson and toJson only cast the model and delegate to the private helpers, so a
 * different JsonModel type throws ClassCastException. Both helpers visit the keys in the same
 * order. Every value that serialize leaves out parses back to the default it held, so numbers
 * survive a round trip unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class MaterialFeatureJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parse((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return serialize((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, jSONObject);
    }

    /**
     * A null source returns at once and leaves every field as it was. Otherwise all fourteen
     * fields are overwritten, and absent keys give 0, 0L or "".
     */
    private static void parse(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        materialFeature.featureType = jSONObject.optInt(StringDecoder.decode(""));
        materialFeature.materialUrl = jSONObject.optString(StringDecoder.decode(""));
        // A JSON null comes back from optString as the text "null"; store an empty string instead
        if (JSONObject.NULL.toString().equals(materialFeature.materialUrl)) {
            materialFeature.materialUrl = "";
        }
        // photoId, likeCount and commentCount are read with optLong, so the read itself does not
        // narrow values that lie beyond the int range.
        materialFeature.photoId = jSONObject.optLong(StringDecoder.decode(""));
        materialFeature.coverUrl = jSONObject.optString(StringDecoder.decode(""));
        // Each string field gets the same "null"-to-empty replacement, so callers can test for ""
        // alone and never receive the word null.
        if (JSONObject.NULL.toString().equals(materialFeature.coverUrl)) {
            materialFeature.coverUrl = "";
        }
        materialFeature.videoDuration = jSONObject.optInt(StringDecoder.decode(""));
        materialFeature.firstFrame = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(materialFeature.firstFrame)) {
            materialFeature.firstFrame = "";
        }
        materialFeature.blurBackgroundUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(materialFeature.blurBackgroundUrl)) {
            materialFeature.blurBackgroundUrl = "";
        }
        materialFeature.webpCoverUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(materialFeature.webpCoverUrl)) {
            materialFeature.webpCoverUrl = "";
        }
        // Width and height are separate ints. A missing dimension reads as 0 and is left out again
        // on output.
        materialFeature.videoWidth = jSONObject.optInt(StringDecoder.decode(""));
        materialFeature.videoHeight = jSONObject.optInt(StringDecoder.decode(""));
        materialFeature.likeCount = jSONObject.optLong(StringDecoder.decode(""));
        materialFeature.commentCount = jSONObject.optLong(StringDecoder.decode(""));
        materialFeature.source = jSONObject.optInt(StringDecoder.decode(""));
        materialFeature.ruleId = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(materialFeature.ruleId)) {
            materialFeature.ruleId = "";
        }
    }

    // Fields holding default values (zero, false, empty) are left out of the output
    private static JSONObject serialize(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject jSONObject) {
        // Writes into the caller's object when one is given and returns that same object;
        // otherwise writes into a new one.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (materialFeature.featureType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), materialFeature.featureType);
        }
        // Strings are omitted when null or "", so a null field comes back as "" after serialize
        // and then parse.
        if (!(materialFeature.materialUrl == null || materialFeature.materialUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), materialFeature.materialUrl);
        }
        if (materialFeature.photoId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), materialFeature.photoId);
        }
        if (!(materialFeature.coverUrl == null || materialFeature.coverUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), materialFeature.coverUrl);
        }
        if (materialFeature.videoDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), materialFeature.videoDuration);
        }
        if (!(materialFeature.firstFrame == null || materialFeature.firstFrame.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), materialFeature.firstFrame);
        }
        if (!(materialFeature.blurBackgroundUrl == null || materialFeature.blurBackgroundUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), materialFeature.blurBackgroundUrl);
        }
        if (!(materialFeature.webpCoverUrl == null || materialFeature.webpCoverUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), materialFeature.webpCoverUrl);
        }
        if (materialFeature.videoWidth != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), materialFeature.videoWidth);
        }
        if (materialFeature.videoHeight != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), materialFeature.videoHeight);
        }
        // A count of 0 is dropped like every other zero, and parse restores it as 0.
        if (materialFeature.likeCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), materialFeature.likeCount);
        }
        if (materialFeature.commentCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), materialFeature.commentCount);
        }
        if (materialFeature.source != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), materialFeature.source);
        }
        if (!(materialFeature.ruleId == null || materialFeature.ruleId.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), materialFeature.ruleId);
        }
        return jSONObject;
    }
}
