/*
 * Converts a ReportResult model, an int code and a message string, to and from JSON. Reading
 * overwrites both fields whenever the object is non-null. Writing omits a zero code and a null or
 * empty message.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.result.ReportResult;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ReportResultJsonParser
  implements JsonParser
{
  private static void readFields(ReportResult paramReportResult, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // A missing code key gives 0 through optInt. A missing message gives "", and a JSON null
    // message is normalised from "null" to "" just below.
    paramReportResult.code = paramJSONObject.optInt(StringDecoder.decode(""));
    paramReportResult.msg = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramReportResult.msg)) {
      paramReportResult.msg = "";
    }
  }
  
  private static JSONObject writeFields(ReportResult paramReportResult, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Because a zero code is skipped, a result with code 0 and message "ok" produces only the
    // message entry, and parsing it back yields code 0 again.
    if (paramReportResult.code != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramReportResult.code);
    }
    if ((paramReportResult.msg != null) && (!paramReportResult.msg.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramReportResult.msg);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFields((ReportResult)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((ReportResult)paramJsonModel, paramJSONObject);
  }
}
