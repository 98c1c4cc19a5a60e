/*
 * Converts AdPreloadInfo to and from JSON. Reading mixes plain defaults, an empty string and 0,
 * with defaults parsed from decoded strings. Writing leaves out an empty id and a zero type but
 * always writes the tips and the validity period.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo.AdPreloadInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AdPreloadInfoConverter implements JsonParser {
  private static void readFields(AdPreloadInfo adPreloadInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    adPreloadInfo.preloadId = jsonObject.optString(StringDecoder.decode(""));
    // Turns the text "null", which optString returns for a JSON null, into "".
    if (JSONObject.NULL.toString().equals(adPreloadInfo.preloadId)) {
      adPreloadInfo.preloadId = "";
    }
    adPreloadInfo.preloadType =
        jsonObject.optInt(StringDecoder.decode(""));
    adPreloadInfo.preloadTips = jsonObject.optString(StringDecoder.decode(""),
        new String(StringDecoder.decode("")));
    adPreloadInfo.validityPeriod = jsonObject.optInt(
        StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
  }

  private static JSONObject writeFields(AdPreloadInfo adPreloadInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }

    if (adPreloadInfo.preloadId != null && !adPreloadInfo.preloadId.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""),
          adPreloadInfo.preloadId);
    }
    if (adPreloadInfo.preloadType != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""),
          adPreloadInfo.preloadType);
    }
    // Written with no check, so a null or default value is still passed to putValue.
    JsonUtils.putValue(jsonObject, StringDecoder.decode(""),
        adPreloadInfo.preloadTips);
    JsonUtils.putValue(jsonObject, StringDecoder.decode(""),
        adPreloadInfo.validityPeriod);
    return jsonObject;
  }

  @Override
  public void fromJson(JsonModel model, JSONObject jsonObject) {
    readFields((AdPreloadInfo) model, jsonObject);
  }

  @Override
  public JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return writeFields((AdPreloadInfo) model, jsonObject);
  }
}
