/*
 * Converts a list of live-message items to and from JSON. Reading replaces the list on every call
 * and adds one AdLiveMessageItemInfo per array element, each parsing its own object. Writing puts
 * the whole list under one key through putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LiveMessageListConverter implements JsonParser {
  private static void readFields(AdLiveMessageInfoList adLiveMessageInfoList, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    // A missing array leaves an empty list rather than the previous contents.
    adLiveMessageInfoList.adLiveMessageInfos = new ArrayList();
    JSONArray adLiveMessageInfosArray = jsonObject.optJSONArray(StringDecoder.decode(""));

    if (adLiveMessageInfosArray != null) {
      for (int i = 0; i < adLiveMessageInfosArray.length(); i++) {
        AdLiveMessageItemInfo object = new AdLiveMessageItemInfo();
        // Non-object elements give null to parseJson, and an item is still appended for that
        // index.
        object.parseJson(adLiveMessageInfosArray.optJSONObject(i));
        adLiveMessageInfoList.adLiveMessageInfos.add(object);
      }
    }
  }

  private static JSONObject writeFields(AdLiveMessageInfoList adLiveMessageInfoList, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }

    // The list goes to putValue as it is, whether empty or null.
    JsonUtils.putValue(jsonObject, StringDecoder.decode(""),
        adLiveMessageInfoList.adLiveMessageInfos);
    return jsonObject;
  }

  @Override
  public void fromJson(JsonModel model, JSONObject jsonObject) {
    readFields((AdLiveMessageInfoList) model, jsonObject);
  }

  @Override
  public JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return writeFields((AdLiveMessageInfoList) model, jsonObject);
  }
}
