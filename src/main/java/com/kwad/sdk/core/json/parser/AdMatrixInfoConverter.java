/*
 * Converts AdMatrixInfo, which holds two nested models and a tag list, to and from JSON. Reading
 * creates fresh Styles and AdDataV2 objects and lets each parse its own sub-object, then rebuilds
 * the tag list element by element. Writing passes the nested models to putModel and the list to
 * putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.AdDataV2;
import com.kwad.sdk.core.response.model.AdMatrixInfo.MatrixTag;
import com.kwad.sdk.core.response.model.AdMatrixInfo.Styles;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMatrixInfoConverter implements JsonParser {
  private static void readFields(AdMatrixInfo adMatrixInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    // New instances are created even when the sub-object is absent, so after reading a non-null
    // object these fields are never null.
    adMatrixInfo.styles = new Styles();

    adMatrixInfo.styles
        .parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));

    adMatrixInfo.adDataV2 = new AdDataV2();

    adMatrixInfo.adDataV2
        .parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));

    // The old list is discarded; a missing array leaves an empty list.
    adMatrixInfo.tag = new ArrayList();
    JSONArray adDataV2TagArray = jsonObject.optJSONArray(StringDecoder.decode(""));

    if (adDataV2TagArray != null) {
      for (int i = 0; i < adDataV2TagArray.length(); i++) {
        MatrixTag object = new MatrixTag();
        // Elements that are not objects give null to parseJson, and a MatrixTag is still added for
        // each index.
        object.parseJson(adDataV2TagArray.optJSONObject(i));
        adMatrixInfo.tag.add(object);
      }
    }
  }

  private static JSONObject writeFields(AdMatrixInfo AdMatrixInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }

    // Nested models go through putModel, while the list goes through putValue.
    JsonUtils.putModel(jsonObject, StringDecoder.decode(""),
        AdMatrixInfo.styles);
    JsonUtils.putModel(jsonObject, StringDecoder.decode(""),
        AdMatrixInfo.adDataV2);
    JsonUtils.putValue(jsonObject, StringDecoder.decode(""),
        AdMatrixInfo.tag);
    return jsonObject;
  }

  @Override
  public void fromJson(JsonModel model, JSONObject jsonObject) {
    readFields((AdMatrixInfo) model, jsonObject);
  }

  @Override
  public JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return writeFields((AdMatrixInfo) model, jsonObject);
  }
}
