/*
 * Converts a FeedPageInfo model to and from JSON. The model holds eight int fields, five long
 * fields, three strings and a list of FeedMaterial entries. readFields overwrites every field from
 * the object. writeFields puts scalars back only when they are non-zero or non-empty, then always
 * passes the list on. Both helpers handle fields in the same order, and each key comes from
 * StringDecoder.decode. The public methods cast to FeedPageInfo, so another model type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.ixvomex.same.walk.StringDecoder;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedPageInfoJsonParser
  implements JsonParser
{
  /**
   * Returns early on a null object, keeping the model's current values. Otherwise every field
   * below is assigned. A missing key resets its field: 0 for optInt and optLong, and "" for
   * optString.
   */
  private static void readFields(FeedPageInfo paramFeedPageInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramFeedPageInfo.status = paramJSONObject.optInt(StringDecoder.decode(""));
    paramFeedPageInfo.loadStatus = paramJSONObject.optInt(StringDecoder.decode(""));
    paramFeedPageInfo.adNum = paramJSONObject.optInt(StringDecoder.decode(""));
    paramFeedPageInfo.type = paramJSONObject.optInt(StringDecoder.decode(""));
    // loadType and the four duration fields are read with optLong. Values beyond the int range
    // therefore survive a parse, and writeFields compares them with 0L to match.
    paramFeedPageInfo.loadType = paramJSONObject.optLong(StringDecoder.decode(""));
    paramFeedPageInfo.loadDataDuration = paramJSONObject.optLong(StringDecoder.decode(""));
    paramFeedPageInfo.resourceLoadDuration = paramJSONObject.optLong(StringDecoder.decode(""));
    paramFeedPageInfo.materialType = paramJSONObject.optInt(StringDecoder.decode(""));
    paramFeedPageInfo.materialUrl = paramJSONObject.optString(StringDecoder.decode(""));
    // A JSON null comes back from optString as the text "null", so it is replaced by "".
    // materialUrl, extMsg and abParams each get this step.
    if (JSONObject.NULL.toString().equals(paramFeedPageInfo.materialUrl)) {
      paramFeedPageInfo.materialUrl = "";
    }
    paramFeedPageInfo.renderDuration = paramJSONObject.optLong(StringDecoder.decode(""));
    paramFeedPageInfo.renderType = paramJSONObject.optInt(StringDecoder.decode(""));
    paramFeedPageInfo.expectedRenderType = paramJSONObject.optInt(StringDecoder.decode(""));
    paramFeedPageInfo.convertDuration = paramJSONObject.optLong(StringDecoder.decode(""));
    paramFeedPageInfo.extMsg = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramFeedPageInfo.extMsg)) {
      paramFeedPageInfo.extMsg = "";
    }
    paramFeedPageInfo.abParams = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramFeedPageInfo.abParams)) {
      paramFeedPageInfo.abParams = "";
    }
    paramFeedPageInfo.callbackType = paramJSONObject.optInt(StringDecoder.decode(""));
    // The material list is replaced before the array lookup. A parse of a non-null object
    // therefore always leaves a non-null list, which is empty when the key is absent or not an
    // array.
    paramFeedPageInfo.materialInfoList = new ArrayList();
    JSONArray localJSONArray = paramJSONObject.optJSONArray(StringDecoder.decode(""));
    if (localJSONArray != null) {
      // One FeedMaterial is added per array index, in order. For example, a three-element array
      // yields a three-entry list even if an element is not an object, because optJSONObject then
      // gives null and that null is still passed to parseJson.
      for (int i = 0; i < localJSONArray.length(); i++)
      {
        Object localObject = new FeedPageInfo.FeedMaterial();
        ((FeedPageInfo.FeedMaterial)localObject).parseJson(localJSONArray.optJSONObject(i));
        ((List)paramFeedPageInfo.materialInfoList).add(localObject);
      }
    }
  }
  
  /**
   * Fills the caller's object, or a new one when it is null, and returns it. Every int and long is
   * skipped when it equals zero, and each string when it is null or empty. A page with only adNum
   * 3 and renderDuration 120 therefore produces just those two entries plus the list.
   */
  private static JSONObject writeFields(FeedPageInfo paramFeedPageInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    if (paramFeedPageInfo.status != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedPageInfo.status);
    }
    if (paramFeedPageInfo.loadStatus != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedPageInfo.loadStatus);
    }
    if (paramFeedPageInfo.adNum != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedPageInfo.adNum);
    }
    if (paramFeedPageInfo.type != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedPageInfo.type);
    }
    if (paramFeedPageInfo.loadType != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedPageInfo.loadType);
    }
    if (paramFeedPageInfo.loadDataDuration != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedPageInfo.loadDataDuration);
    }
    if (paramFeedPageInfo.resourceLoadDuration != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedPageInfo.resourceLoadDuration);
    }
    if (paramFeedPageInfo.materialType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedPageInfo.materialType);
    }
    if ((paramFeedPageInfo.materialUrl != null) && (!paramFeedPageInfo.materialUrl.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedPageInfo.materialUrl);
    }
    if (paramFeedPageInfo.renderDuration != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedPageInfo.renderDuration);
    }
    if (paramFeedPageInfo.renderType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedPageInfo.renderType);
    }
    if (paramFeedPageInfo.expectedRenderType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedPageInfo.expectedRenderType);
    }
    if (paramFeedPageInfo.convertDuration != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedPageInfo.convertDuration);
    }
    if ((paramFeedPageInfo.extMsg != null) && (!paramFeedPageInfo.extMsg.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedPageInfo.extMsg);
    }
    if ((paramFeedPageInfo.abParams != null) && (!paramFeedPageInfo.abParams.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedPageInfo.abParams);
    }
    if (paramFeedPageInfo.callbackType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedPageInfo.callbackType);
    }
    // The list is passed to JsonUtils.putValue without the zero or empty test used for the scalar
    // fields above.
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedPageInfo.materialInfoList);
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFields((FeedPageInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((FeedPageInfo)paramJsonModel, paramJSONObject);
  }
}
