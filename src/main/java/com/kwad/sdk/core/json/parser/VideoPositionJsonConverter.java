/*
 * Maps a VideoPosition's four double ratios and five integer sizes to JSON and back, with
 * parseJson and toJson casting the model and calling static helpers. Reading leaves each field at
 * the optDouble or optInt default when its key is missing. Writing skips every field equal to
 * zero, so the output holds only the non-zero values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class VideoPositionJsonConverter implements JsonParser
{
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readFields((WebCardVideoPositionHandler.VideoPosition)model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((WebCardVideoPositionHandler.VideoPosition)model, json);
  }

  private static void readFields(WebCardVideoPositionHandler.VideoPosition obj, JSONObject json) {
    if (json == null) {
      return;
    }
    // optDouble without a fallback yields NaN, not 0.0, for a missing or non-numeric key, and the
    // same holds for the next three ratios.
    obj.leftMarginRation = json.optDouble(StringDecoder.decode(""));
    obj.topMarginRation = json.optDouble(StringDecoder.decode(""));
    obj.widthRation = json.optDouble(StringDecoder.decode(""));
    obj.heightWidthRation = json.optDouble(StringDecoder.decode(""));
    // The integer sizes default to 0 when absent, which is also the value writeFields leaves out,
    // so a zero margin survives a write and a read unchanged.
    obj.leftMargin = json.optInt(StringDecoder.decode(""));
    obj.topMargin = json.optInt(StringDecoder.decode(""));
    obj.width = json.optInt(StringDecoder.decode(""));
    obj.height = json.optInt(StringDecoder.decode(""));
    obj.borderRadius = json.optInt(StringDecoder.decode(""));
  }

  private static JSONObject writeFields(WebCardVideoPositionHandler.VideoPosition obj, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // A zero ratio is omitted, but NaN compares unequal to 0.0, so these checks do not filter it
    // out.
    if (obj.leftMarginRation != 0.0D) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.leftMarginRation);
    }
    if (obj.topMarginRation != 0.0D) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.topMarginRation);
    }
    if (obj.widthRation != 0.0D) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.widthRation);
    }
    if (obj.heightWidthRation != 0.0D) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.heightWidthRation);
    }
    if (obj.leftMargin != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.leftMargin);
    }
    if (obj.topMargin != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.topMargin);
    }
    if (obj.width != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.width);
    }
    if (obj.height != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.height);
    }
    if (obj.borderRadius != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.borderRadius);
    }
    return json;
  }
}
