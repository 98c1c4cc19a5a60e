/*
 * Converts CommercialStatus's status, message and code to and from JSON. Reading defaults missing
 * ints to 0 and a missing or JSON-null message to "". Writing leaves out zero ints and an empty
 * message, so those values do not appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.report.CommercialStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class CommercialStatusConverter implements JsonParser {
  private static void readFields(CommercialStatus commercialStatus, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    commercialStatus.status = jsonObject.optInt(StringDecoder.decode(""));
    commercialStatus.message = jsonObject.optString(
        StringDecoder.decode(""));
    // optString gives the text "null" for a JSON null, so that text is reset to "".
    if (JSONObject.NULL.toString().equals(commercialStatus.message)) {
      commercialStatus.message = "";
    }
    commercialStatus.code =
        jsonObject.optInt(StringDecoder.decode(""));
  }

  private static JSONObject writeFields(CommercialStatus commercialStatus, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }

    // A status of 0 is indistinguishable from an absent one after a round trip.
    if (commercialStatus.status != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""),
          commercialStatus.status);
    }
    if (commercialStatus.message != null && !commercialStatus.message.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""),
          commercialStatus.message);
    }
    if (commercialStatus.code != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""),
          commercialStatus.code);
    }
    return jsonObject;
  }

  @Override
  public void fromJson(JsonModel model, JSONObject jsonObject) {
    readFields((CommercialStatus) model, jsonObject);
  }

  @Override
  public JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return writeFields((CommercialStatus) model, jsonObject);
  }
}
