/*
 * Maps AdStyleInfo.ExtraDisplayInfo to JSON, where its only field is a list of ExposeTagInfo
 * entries stored under one array key. Reading builds a new list and lets each ExposeTagInfo parse
 * its own array element. Writing passes the whole list to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExtraDisplayInfoJsonParser
  implements JsonParser
{
  private static void readFields(AdStyleInfo.ExtraDisplayInfo paramExtraDisplayInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // The list is replaced before the array is looked up, so after a parse of a non-null object it
    // is never null. If the key is missing or not an array, it is simply left empty.
    paramExtraDisplayInfo.exposeTagInfoList = new ArrayList();
    JSONArray localJSONArray = paramJSONObject.optJSONArray(StringDecoder.decode(""));
    if (localJSONArray != null) {
      // Every array index produces exactly one entry, in array order. optJSONObject returns null
      // for an element that is not an object, and that null is still handed to parseJson of the
      // new entry.
      for (int i = 0; i < localJSONArray.length(); i++)
      {
        Object localObject = new AdStyleInfo.ExposeTagInfo();
        ((AdStyleInfo.ExposeTagInfo)localObject).parseJson(localJSONArray.optJSONObject(i));
        ((List)paramExtraDisplayInfo.exposeTagInfoList).add(localObject);
      }
    }
  }
  
  private static JSONObject writeFields(AdStyleInfo.ExtraDisplayInfo paramExtraDisplayInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Unlike the scalar parsers' fields, the list goes to JsonUtils.putValue with no null or empty
    // check at this level.
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramExtraDisplayInfo.exposeTagInfoList);
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFields((AdStyleInfo.ExtraDisplayInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((AdStyleInfo.ExtraDisplayInfo)paramJsonModel, paramJSONObject);
  }
}
