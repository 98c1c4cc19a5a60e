/*
 * Maps AdStyleInfo.FeedAdInfo, a template configuration string plus a height ratio double, to and
 * from JSON. The string follows the usual rule: a JSON null reads as "", and "" or null is omitted
 * on write. The ratio is read with optDouble and written only when it differs from 0.0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class FeedAdInfoJsonParser
  implements JsonParser
{
  private static void readFields(AdStyleInfo.FeedAdInfo paramFeedAdInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramFeedAdInfo.templateConfig = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramFeedAdInfo.templateConfig)) {
      paramFeedAdInfo.templateConfig = "";
    }
    // optDouble returns NaN, not 0, when the key is missing or the value is not numeric. So an
    // absent ratio leaves heightRatio as NaN after a parse.
    paramFeedAdInfo.heightRatio = paramJSONObject.optDouble(StringDecoder.decode(""));
  }
  
  private static JSONObject writeFields(AdStyleInfo.FeedAdInfo paramFeedAdInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    if ((paramFeedAdInfo.templateConfig != null) && (!paramFeedAdInfo.templateConfig.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedAdInfo.templateConfig);
    }
    // Only an exact 0.0 is skipped. A ratio of 0.5 is written, and so is any other non-zero value,
    // NaN included, since NaN compares unequal to 0.0.
    if (paramFeedAdInfo.heightRatio != 0.0D) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramFeedAdInfo.heightRatio);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFields((AdStyleInfo.FeedAdInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((AdStyleInfo.FeedAdInfo)paramJsonModel, paramJSONObject);
  }
}
