/*
 * Maps RewardStatusJsHandler.RewardStatusData, whose only field is a data string, to and from
 * JSON. A JSON null or a missing key reads as "". toJson adds the field only when it holds text,
 * filling the caller's object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.interaction.RewardStatusJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class RewardInfoJsonParser2
  implements JsonParser
{
  private static void readFields(RewardStatusJsHandler.RewardStatusData paramRewardStatusData, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // Runs only for a non-null object. optString returns "" when the key is absent and "null" for
    // a JSON null, and the following check replaces that "null" with "".
    paramRewardStatusData.data = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramRewardStatusData.data)) {
      paramRewardStatusData.data = "";
    }
  }
  
  private static JSONObject writeFields(RewardStatusJsHandler.RewardStatusData paramRewardStatusData, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // An empty or null data string adds nothing. The object, whether passed in or created above,
    // is returned either way.
    if ((paramRewardStatusData.data != null) && (!paramRewardStatusData.data.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramRewardStatusData.data);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFields((RewardStatusJsHandler.RewardStatusData)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((RewardStatusJsHandler.RewardStatusData)paramJsonModel, paramJSONObject);
  }
}
