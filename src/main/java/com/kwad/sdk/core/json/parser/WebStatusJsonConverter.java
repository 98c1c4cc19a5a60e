/*
 * Converts the single int status of WebStatusHandler.StatusData to and from JSON through static
 * helpers called by parseJson and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebStatusJsonConverter implements JsonParser
{
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readFields((WebStatusHandler.StatusData) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((WebStatusHandler.StatusData) model, json);
  }

  private static void readFields(WebStatusHandler.StatusData obj, JSONObject json) {
    if (json == null) {
      return;
    }
    // A missing or non-numeric status reads as 0.
    obj.status = json.optInt(StringDecoder.decode(""));
  }

  private static JSONObject writeFields(WebStatusHandler.StatusData obj, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Zero is not written, so status 0 gives an empty object that reads back as 0, while status 3
    // gives one entry.
    if (obj.status != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.status);
    }
    return json;
  }
}
