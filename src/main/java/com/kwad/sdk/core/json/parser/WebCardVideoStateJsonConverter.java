/*
 * Converts a WebCardVideoState, which holds one int and two booleans, to and from JSON through
 * static helpers called by parseJson and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebCardVideoState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebCardVideoStateJsonConverter implements JsonParser
{
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readFields((WebCardVideoState) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((WebCardVideoState) model, json);
  }

  private static void readFields(WebCardVideoState obj, JSONObject json) {
    if (json == null) {
      return;
    }
    obj.state = json.optInt(StringDecoder.decode(""));
    // optBoolean gives false for a missing key, and it also accepts the strings true and false in
    // any letter case.
    obj.visible = json.optBoolean(StringDecoder.decode(""));
    obj.enabled = json.optBoolean(StringDecoder.decode(""));
  }

  private static JSONObject writeFields(WebCardVideoState obj, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    if (obj.state != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.state);
    }
    // Only true is written, so false and an absent key read back the same; state is likewise
    // written only when it is nonzero.
    if (obj.visible) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.visible);
    }
    if (obj.enabled) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.enabled);
    }
    return json;
  }
}
