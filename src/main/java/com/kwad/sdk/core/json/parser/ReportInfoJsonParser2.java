/*
 * Reads and writes the tag string of a ReportInfo model under one key, given to
 * StringDecoder.decode as "DwAK". The same argument is used on both the read and the write side.
 * The tag is normalised to "" on read and omitted on write when it is null or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ReportInfoJsonParser2
  implements JsonParser
{
  private static void readFields(ReportInfo paramReportInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // optString yields "" for a missing key and "null" for a JSON null. The check below folds the
    // second case into the first.
    paramReportInfo.tag = paramJSONObject.optString(StringDecoder.decode("DwAK"));
    if (JSONObject.NULL.toString().equals(paramReportInfo.tag)) {
      paramReportInfo.tag = "";
    }
  }
  
  private static JSONObject writeFields(ReportInfo paramReportInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // The tag is written only when it has text, using the same decoded key that readFields looks
    // up. An empty tag therefore round-trips as an absent key.
    if ((paramReportInfo.tag != null) && (!paramReportInfo.tag.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode("DwAK"), paramReportInfo.tag);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFields((ReportInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((ReportInfo)paramJsonModel, paramJSONObject);
  }
}
