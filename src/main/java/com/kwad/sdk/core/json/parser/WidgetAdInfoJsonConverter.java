/*
 * Converts an AdStyleInfo.PlayDetailInfo.WidgetAdInfo to and from JSON: an icon string, five
 * button labels and an int type. parseJson and toJson cast the model and call static helpers. Each
 * label has a fallback string that is used when its key is absent, and unlike the icon, the labels
 * are always written back out.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WidgetAdInfoJsonConverter implements JsonParser
{
  @Override
  public final void parseJson(JsonModel model, JSONObject json)
  {
    readFields((AdStyleInfo.PlayDetailInfo.WidgetAdInfo)model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((AdStyleInfo.PlayDetailInfo.WidgetAdInfo)model, json);
  }

  private static void readFields(AdStyleInfo.PlayDetailInfo.WidgetAdInfo obj, JSONObject json) {
    if (json == null) {
      return;
    }
    // The icon defaults to the empty string, and a JSON null also becomes empty through the check
    // below.
    obj.widgetAdIcon = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(obj.widgetAdIcon)) {
      obj.widgetAdIcon = "";
    }
    // The fallback is evaluated on every call, before optString runs. The labels have no
    // null-to-empty check, so a JSON null is stored as whatever text optString returns for it.
    obj.downloadStartLabel = json.optString(StringDecoder.decode(""), new String(StringDecoder.decode("")));
    obj.downloadOngoingLabel = json.optString(StringDecoder.decode(""), new String(StringDecoder.decode("")));
    obj.downloadResumeLabel = json.optString(StringDecoder.decode(""), new String(StringDecoder.decode("")));
    obj.installAppLabel = json.optString(StringDecoder.decode(""), new String(StringDecoder.decode("")));
    obj.openAppLabel = json.optString(StringDecoder.decode(""), new String(StringDecoder.decode("")));
    obj.type = json.optInt(StringDecoder.decode(""));
  }

  private static JSONObject writeFields(AdStyleInfo.PlayDetailInfo.WidgetAdInfo obj, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    if (obj.widgetAdIcon != null && !obj.widgetAdIcon.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.widgetAdIcon);
    }
    JsonUtils.putValue(json, StringDecoder.decode(""), obj.downloadStartLabel);
    JsonUtils.putValue(json, StringDecoder.decode(""), obj.downloadOngoingLabel);
    JsonUtils.putValue(json, StringDecoder.decode(""), obj.downloadResumeLabel);
    JsonUtils.putValue(json, StringDecoder.decode(""), obj.installAppLabel);
    JsonUtils.putValue(json, StringDecoder.decode(""), obj.openAppLabel);
    // type is left out when it is 0, the value optInt gives back for a missing key.
    if (obj.type != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.type);
    }
    return json;
  }
}
