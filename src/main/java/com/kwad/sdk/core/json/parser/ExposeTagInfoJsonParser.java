/*
 * Reads and writes the single text field of AdStyleInfo.ExposeTagInfo. A JSON null or a missing
 * key reads back as an empty string. toJson leaves an empty or null text out of the target object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ExposeTagInfoJsonParser
  implements JsonParser
{
  /**
   * A null object keeps the existing text. Otherwise optString supplies "" for a missing key, and
   * a JSON null arrives as "null", which the check below turns into "".
   */
  private static void readFields(AdStyleInfo.ExposeTagInfo paramExposeTagInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramExposeTagInfo.text = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramExposeTagInfo.text)) {
      paramExposeTagInfo.text = "";
    }
  }
  
  /**
   * Uses the caller's object when it is non-null, or a new one otherwise, and returns the object
   * that was written.
   */
  private static JSONObject writeFields(AdStyleInfo.ExposeTagInfo paramExposeTagInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    if ((paramExposeTagInfo.text != null) && (!paramExposeTagInfo.text.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramExposeTagInfo.text);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFields((AdStyleInfo.ExposeTagInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((AdStyleInfo.ExposeTagInfo)paramJsonModel, paramJSONObject);
  }
}
