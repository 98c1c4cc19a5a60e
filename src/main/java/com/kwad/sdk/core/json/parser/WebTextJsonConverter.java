/*
 * Converts the single text field of WebTextHandler.TextData to and from JSON through static
 * helpers called by parseJson and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebTextHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebTextJsonConverter implements JsonParser
{
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readFields((WebTextHandler.TextData) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((WebTextHandler.TextData) model, json);
  }

  private static void readFields(WebTextHandler.TextData obj, JSONObject json) {
    if (json == null) {
      return;
    }
    obj.text = json.optString(StringDecoder.decode(""));
    // optString gives the text null for a JSON null and the empty string for a missing key, and
    // both end up as the empty string here.
    if (JSONObject.NULL.toString().equals(obj.text))
      obj.text = "";
  }

  private static JSONObject writeFields(WebTextHandler.TextData obj, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Null and empty text are both omitted, so either one reads back as the empty string.
    if (obj.text != null && !obj.text.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.text);
    }
    return json;
  }
}
