/*
 * Converts a WebCloseStatus, which holds a boolean and an int, to and from JSON. Each field is
 * written only when it differs from the false or zero that reading produces for a missing key, so
 * a write followed by a read returns the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebCloseStatusJsonConverter implements JsonParser
{
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readFields((WebCloseStatus)model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((WebCloseStatus)model, json);
  }

  private static void readFields(WebCloseStatus obj, JSONObject json) {
    if (json == null) {
      return;
    }
    obj.interactSuccess = json.optBoolean(StringDecoder.decode(""));
    obj.closeType = json.optInt(StringDecoder.decode(""));
  }

  private static JSONObject writeFields(WebCloseStatus obj, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    if (obj.interactSuccess) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.interactSuccess);
    }
    if (obj.closeType != 0) {
      // A closeType of 0 is left out: closeType 2 writes one entry, while 0 writes none.
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.closeType);
    }
    return json;
  }
}
