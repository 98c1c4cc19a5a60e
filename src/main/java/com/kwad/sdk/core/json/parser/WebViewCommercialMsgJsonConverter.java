/*
 * Converts a WebViewCommercialMsg to and from JSON: five strings, two nested JSON objects and a
 * double rate. parseJson and toJson cast the model and call static helpers. Reading maps a JSON
 * null string to empty, and writing omits empty strings and a zero rate. The two nested objects
 * are always passed to putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebViewCommercialMsgJsonConverter implements JsonParser
{
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readFields((WebViewCommercialMsg)model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((WebViewCommercialMsg)model, json);
  }

  private static void readFields(WebViewCommercialMsg obj, JSONObject json) {
    if (json == null) {
      return;
    }
    obj.category = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(obj.category))
      obj.category = "";
    obj.tag = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(obj.tag))
      obj.tag = "";
    obj.primaryKey = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(obj.primaryKey)) {
      obj.primaryKey = "";
    }
    // optJSONObject returns null when the key is missing or its value is not an object, so msg and
    // extraParam may be null after a parse.
    obj.msg = json.optJSONObject(StringDecoder.decode(""));
    obj.extraParam = json.optJSONObject(StringDecoder.decode(""));
    obj.eventId = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(obj.eventId))
      obj.eventId = "";
    // optDouble yields NaN for a missing rate, not 0.0.
    obj.rate = json.optDouble(StringDecoder.decode(""));
    obj.suffixRatio = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(obj.suffixRatio))
      obj.suffixRatio = "";
  }

  private static JSONObject writeFields(WebViewCommercialMsg obj, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    if (obj.category != null && !obj.category.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.category);
    }
    if (obj.tag != null && !obj.tag.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.tag);
    }
    if (obj.primaryKey != null && !obj.primaryKey.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.primaryKey);
    }
    // The nested objects are passed even when they are null, and putValue decides what to do with
    // a null value.
    JsonUtils.putValue(json, StringDecoder.decode(""), obj.msg);
    JsonUtils.putValue(json, StringDecoder.decode(""), obj.extraParam);
    if (obj.eventId != null && !obj.eventId.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.eventId);
    }
    // A rate of 0.0 is skipped, but NaN is unequal to 0.0, so this check does not catch it.
    if (obj.rate != 0.0D) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.rate);
    }
    if (obj.suffixRatio != null && !obj.suffixRatio.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.suffixRatio);
    }
    return json;
  }
}
