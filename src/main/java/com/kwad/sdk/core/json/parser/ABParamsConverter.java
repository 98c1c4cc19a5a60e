/*
 * Maps ABParams fields to and from a JSONObject whose keys come from decoded strings. Reading does
 * nothing on a null object, defaults missing numbers to 0 and turns the literal text "null" into
 * "". Writing skips zero ints and null or empty strings. A model read from JSON and written back
 * therefore omits every key that held a default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ABParamsConverter implements JsonParser {
  /**
   * Each field is overwritten on every read, so keys missing from the JSON reset their fields to 0
   * or "" instead of keeping earlier values.
   */
  private static void readFields(ABParams aBParams, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    aBParams.videoBlackAreaClick = jsonObject.optInt(
        StringDecoder.decode(""));
    aBParams.videoBlackAreaNewStyle = jsonObject.optInt(
        StringDecoder.decode(""));
    aBParams.drawActionBarTimes = jsonObject.optString(
        StringDecoder.decode(""));
    // optString returns the text "null" when the key holds JSON null, so that text is normalised
    // to an empty string.
    if (JSONObject.NULL.toString().equals(aBParams.drawActionBarTimes)) {
      aBParams.drawActionBarTimes = "";
    }
    aBParams.showVideoAtH5 =
        jsonObject.optInt(StringDecoder.decode(""));
    aBParams.playableStyle =
        jsonObject.optInt(StringDecoder.decode(""));
  }

  /**
   * Writes into the given object, or a new one when it is null, and returns it.
   */
  private static JSONObject writeFields(ABParams aBParams, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }

    // Zero is treated as unset and left out, so a real value of 0 does not survive a round trip.
    if (aBParams.videoBlackAreaClick != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""),
          aBParams.videoBlackAreaClick);
    }
    if (aBParams.videoBlackAreaNewStyle != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""),
          aBParams.videoBlackAreaNewStyle);
    }
    if (aBParams.drawActionBarTimes != null
        && !aBParams.drawActionBarTimes.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""),
          aBParams.drawActionBarTimes);
    }
    if (aBParams.showVideoAtH5 != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""),
          aBParams.showVideoAtH5);
    }
    if (aBParams.playableStyle != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""),
          aBParams.playableStyle);
    }
    return jsonObject;
  }

  @Override
  public void fromJson(JsonModel model, JSONObject jsonObject) {
    // Throws ClassCastException if the model is not an ABParams.
    readFields((ABParams) model, jsonObject);
  }

  @Override
  public JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return writeFields((ABParams) model, jsonObject);
  }
}
