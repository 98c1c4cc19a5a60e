/*
 * Converts one live-message item, a user name and its content, to and from JSON. Reading turns
 * missing values or JSON nulls into "". Writing includes a field only when it is non-null and
 * non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class LiveMessageItemConverter implements JsonParser {
  private static void readFields(AdLiveMessageItemInfo adLiveMessageItemInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    adLiveMessageItemInfo.userName = jsonObject.optString(StringDecoder.decode(""));
    // optString yields the text "null" for a JSON null, so that text is normalised to "".
    if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.userName)) {
      adLiveMessageItemInfo.userName = "";
    }
    adLiveMessageItemInfo.content = jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.content)) {
      adLiveMessageItemInfo.content = "";
    }
  }

  private static JSONObject writeFields(AdLiveMessageItemInfo adLiveMessageItemInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }

    // Null and empty names are both left out.
    if (adLiveMessageItemInfo.userName != null && !adLiveMessageItemInfo.userName.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""),
          adLiveMessageItemInfo.userName);
    }
    if (adLiveMessageItemInfo.content != null && !adLiveMessageItemInfo.content.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""),
          adLiveMessageItemInfo.content);
    }
    return jsonObject;
  }

  @Override
  public void fromJson(JsonModel model, JSONObject jsonObject) {
    readFields((AdLiveMessageItemInfo) model, jsonObject);
  }

  @Override
  public JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return writeFields((AdLiveMessageItemInfo) model, jsonObject);
  }
}
