/*
 * Reads and writes AdMatrixInfo.RotateInfo, which holds two strings and four nested models: a
 * DownloadTexts and three RotateDegreeInfo values named x, y and z. Strings follow the same rules
 * as the other adapters here, 0 or "" when missing and skipped on write at those values. Each
 * nested model is parsed by its own parseJson from a sub-object and written through
 * JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class RotateInfoAdapter implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        RotateInfoAdapter.readFields((AdMatrixInfo.RotateInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return RotateInfoAdapter.writeFields((AdMatrixInfo.RotateInfo) model, json);
    }

    private static void readFields(AdMatrixInfo.RotateInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        String key;
        key = StringDecoder.decode("");
        model.title = json.optString(key);
        if (JSONObject.NULL.toString().equals(model.title)) {
            model.title = "";
        }
        key = StringDecoder.decode("");
        model.subTitle = json.optString(key);
        if (JSONObject.NULL.toString().equals(model.subTitle)) {
            model.subTitle = "";
        }
        // A fresh model is made for each nested field on every read, replacing any earlier one,
        // before its parseJson gets the sub-object; optJSONObject gives null when the key is
        // absent or holds no object.
        model.downloadTexts = new AdMatrixInfo.DownloadTexts();
        model.downloadTexts.parseJson(json.optJSONObject(StringDecoder.decode("")));
        // x, y and z are three separate RotateDegreeInfo instances, each filled from its own key.
        model.x = new AdMatrixInfo.RotateDegreeInfo();
        model.x.parseJson(json.optJSONObject(StringDecoder.decode("")));
        model.y = new AdMatrixInfo.RotateDegreeInfo();
        model.y.parseJson(json.optJSONObject(StringDecoder.decode("")));
        model.z = new AdMatrixInfo.RotateDegreeInfo();
        model.z.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    private static JSONObject writeFields(AdMatrixInfo.RotateInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // title and subTitle are left out when null or "", which readFields turns back into "".
        if (model.title != null && !model.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.title);
        }
        if (model.subTitle != null && !model.subTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.subTitle);
        }
        // Nested models are written with no null or default check here, unlike the strings above;
        // how a null model is handled is up to JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), model.downloadTexts);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), model.x);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), model.y);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), model.z);
        return json;
    }
}
