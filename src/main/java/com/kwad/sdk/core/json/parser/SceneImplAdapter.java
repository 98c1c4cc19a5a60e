/*
 * Converts a SceneImpl between its fields and a JSONObject: four nested models (URLPackage,
 * AdLabelImpl, SplashExtraDataImpl, NativeAdExtraDataImpl), four longs, seven ints and five
 * strings. parseJson and toJson cast the model and delegate to readFields and writeFields, which
 * walk the fields in the same order and fetch each key from StringDecoder.decode. On read, scalars
 * default to 0 and strings to "", and those values are skipped on write. Nested models are always
 * recreated on read and always passed to JsonUtils.putJsonModel on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class SceneImplAdapter implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        SceneImplAdapter.readFields((SceneImpl) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return SceneImplAdapter.writeFields((SceneImpl) model, json);
    }

    /**
     * Returns at once for null json, keeping the model untouched; a non-null json resets every
     * field, including those whose keys are missing.
     */
    private static void readFields(SceneImpl model, JSONObject json) {
        if (json == null) {
            return;
        }
        String key;
        // The nested URLPackage is replaced with a new instance before parsing, so nothing from an
        // earlier read survives; its parseJson receives null when the key is absent or not an
        // object.
        model.urlPackage = new URLPackage();
        model.urlPackage.parseJson(json.optJSONObject(StringDecoder.decode("")));
        key = StringDecoder.decode("");
        // posId and entryScene are read as long and the seven settings after them as int, each 0
        // when its key is missing or not numeric.
        model.posId = json.optLong(key);
        key = StringDecoder.decode("");
        model.entryScene = json.optLong(key);
        key = StringDecoder.decode("");
        model.adNum = json.optInt(key);
        key = StringDecoder.decode("");
        model.action = json.optInt(key);
        key = StringDecoder.decode("");
        model.width = json.optInt(key);
        key = StringDecoder.decode("");
        model.height = json.optInt(key);
        key = StringDecoder.decode("");
        model.adStyle = json.optInt(key);
        key = StringDecoder.decode("");
        model.screenOrientation = json.optInt(key);
        // The label and the two extra-data models are built and filled the same way as urlPackage,
        // each from its own sub-object.
        model.mKsAdLabel = new AdLabelImpl();
        model.mKsAdLabel.parseJson(json.optJSONObject(StringDecoder.decode("")));
        model.splashExtraData = new SplashExtraDataImpl();
        model.splashExtraData.parseJson(json.optJSONObject(StringDecoder.decode("")));
        model.nativeAdExtraData = new NativeAdExtraDataImpl();
        model.nativeAdExtraData.parseJson(json.optJSONObject(StringDecoder.decode("")));
        key = StringDecoder.decode("");
        model.promoteId = json.optString(key);
        // The text "null", as optString returns it for a JSON null, becomes "" here and for the
        // four strings below.
        if (JSONObject.NULL.toString().equals(model.promoteId)) {
            model.promoteId = "";
        }
        key = StringDecoder.decode("");
        model.comment = json.optString(key);
        if (JSONObject.NULL.toString().equals(model.comment)) {
            model.comment = "";
        }
        key = StringDecoder.decode("");
        // userCommRateBuying and userCommRateSharing are read as long, 0 when missing.
        model.userCommRateBuying = json.optLong(key);
        key = StringDecoder.decode("");
        model.userCommRateSharing = json.optLong(key);
        key = StringDecoder.decode("");
        model.backUrl = json.optString(key);
        if (JSONObject.NULL.toString().equals(model.backUrl)) {
            model.backUrl = "";
        }
        key = StringDecoder.decode("");
        // bidResponse and bidResponseV2 come from two separate keys; neither one falls back on the
        // other when it is empty.
        model.bidResponse = json.optString(key);
        if (JSONObject.NULL.toString().equals(model.bidResponse)) {
            model.bidResponse = "";
        }
        key = StringDecoder.decode("");
        model.bidResponseV2 = json.optString(key);
        if (JSONObject.NULL.toString().equals(model.bidResponseV2)) {
            model.bidResponseV2 = "";
        }
    }

    /**
     * Returns the given object with keys added, or a new one when json is null.
     */
    private static JSONObject writeFields(SceneImpl model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // urlPackage is passed on whatever its state; what is written for a null model is up to
        // JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), model.urlPackage);
        // Each int and long field is written only when non-zero, so e.g. width 0 is omitted and
        // optInt brings it back as 0.
        if (model.posId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.posId);
        }
        if (model.entryScene != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.entryScene);
        }
        if (model.adNum != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.adNum);
        }
        if (model.action != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.action);
        }
        if (model.width != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.width);
        }
        if (model.height != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.height);
        }
        if (model.adStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.adStyle);
        }
        if (model.screenOrientation != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.screenOrientation);
        }
        // The three other nested models are also written unconditionally, as urlPackage is.
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), model.mKsAdLabel);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), model.splashExtraData);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), model.nativeAdExtraData);
        // The five strings are written only when non-null and not "", the values readFields gives
        // for a missing key.
        if (model.promoteId != null && !model.promoteId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.promoteId);
        }
        if (model.comment != null && !model.comment.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.comment);
        }
        if (model.userCommRateBuying != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.userCommRateBuying);
        }
        if (model.userCommRateSharing != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.userCommRateSharing);
        }
        if (model.backUrl != null && !model.backUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.backUrl);
        }
        if (model.bidResponse != null && !model.bidResponse.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.bidResponse);
        }
        if (model.bidResponseV2 != null && !model.bidResponseV2.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.bidResponseV2);
        }
        return json;
    }
}
