/*
 * Converts AdMaterialInfo, which has two scalar fields with decoded defaults and a list of
 * MaterialFeature entries. Reading parses each array element into its own MaterialFeature. Writing
 * always emits all three keys, zero and false values included.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo.MaterialFeature;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMaterialInfoConverter implements JsonParser {
  private static void readFields(AdMaterialInfo adMaterialInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    adMaterialInfo.materialType = jsonObject.optInt(
        StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    adMaterialInfo.videoVoice = jsonObject.optBoolean(
        StringDecoder.decode(""),
        new Boolean(StringDecoder.decode("")).booleanValue());
    // The list is replaced on every read, so an absent array leaves it empty rather than null.
    adMaterialInfo.materialFeatureList = new ArrayList();
    JSONArray materialFeatureListArray = jsonObject.optJSONArray(StringDecoder.decode(""));

    if (materialFeatureListArray != null) {
      for (int i = 0; i < materialFeatureListArray.length(); i++) {
        MaterialFeature object = new MaterialFeature();
        // optJSONObject returns null for elements that are not objects; that null still goes to
        // parseJson, and an entry is added for every index.
        object.parseJson(materialFeatureListArray.optJSONObject(i));
        adMaterialInfo.materialFeatureList.add(object);
      }
    }
  }

  private static JSONObject writeFields(AdMaterialInfo adMaterialInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }

    JsonUtils.putValue(jsonObject, StringDecoder.decode(""),
        adMaterialInfo.materialType);
    JsonUtils.putValue(jsonObject, StringDecoder.decode(""),
        adMaterialInfo.videoVoice);
    // The list object is passed to putValue as it is.
    JsonUtils.putValue(jsonObject, StringDecoder.decode(""),
        adMaterialInfo.materialFeatureList);
    return jsonObject;
  }

  @Override
  public void fromJson(JsonModel model, JSONObject jsonObject) {
    readFields((AdMaterialInfo) model, jsonObject);
  }

  @Override
  public JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return writeFields((AdMaterialInfo) model, jsonObject);
  }
}
