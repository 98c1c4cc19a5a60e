/*
 * Maps AdMatrixInfo.FeedInfo, whose single field is a nested AdInteractionInfo, to and from JSON.
 * The nested object is read and written through its own JsonModel methods rather than field by
 * field here.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class FeedInfoJsonParser
  implements JsonParser
{
  private static void readFields(AdMatrixInfo.FeedInfo paramFeedInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // A fresh AdInteractionInfo is created on every parse of a non-null object, discarding any
    // previous one. Its parseJson then receives the nested object, or null when the key is missing
    // or not an object.
    paramFeedInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
    paramFeedInfo.interactionInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode("")));
  }
  
  private static JSONObject writeFields(AdMatrixInfo.FeedInfo paramFeedInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // The nested model is stored through JsonUtils.putJsonModel under the same decoded key that
    // readFields looks up.
    JsonUtils.putJsonModel(localJSONObject, StringDecoder.decode(""), paramFeedInfo.interactionInfo);
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFields((AdMatrixInfo.FeedInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((AdMatrixInfo.FeedInfo)paramJsonModel, paramJSONObject);
  }
}
