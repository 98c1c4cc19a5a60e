/*
 * Converts a WebViewLoadMsg, which holds four strings and an int state, to and from JSON through
 * static helpers called by parseJson and toJson. The timing values interval and costTime are
 * stored and sent as strings, not numbers. Reading turns a JSON null into an empty string, and
 * writing drops empty strings and a zero state, so a write followed by a read gives back equal
 * fields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebViewLoadMsgJsonConverter implements JsonParser
{
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readFields((WebViewLoadMsg)model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((WebViewLoadMsg)model, json);
  }

  private static void readFields(WebViewLoadMsg obj, JSONObject json) {
    if (json == null) {
      return;
    }
    obj.url = json.optString(StringDecoder.decode(""));
    // optString returns the text null for a JSON null, so each string field has this check to
    // store the empty string instead.
    if (JSONObject.NULL.toString().equals(obj.url)) {
      obj.url = "";
    }
    obj.state = json.optInt(StringDecoder.decode(""));
    obj.interval = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(obj.interval)) {
      obj.interval = "";
    }
    obj.failReason = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(obj.failReason)) {
      obj.failReason = "";
    }
    obj.costTime = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(obj.costTime))
      obj.costTime = "";
  }

  private static JSONObject writeFields(WebViewLoadMsg obj, JSONObject json)
  {
    if (json == null) {
      json = new JSONObject();
    }
    if (obj.url != null && !obj.url.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.url);
    }
    // A state of 0 is the optInt default for a missing key, so leaving it out loses nothing on the
    // next read.
    if (obj.state != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.state);
    }
    if (obj.interval != null && !obj.interval.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.interval);
    }
    if (obj.failReason != null && !obj.failReason.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.failReason);
    }
    if (obj.costTime != null && !obj.costTime.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.costTime);
    }
    return json;
  }
}
