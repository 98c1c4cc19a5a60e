/*
 * Converts a CrashInfo model to and from a JSON object. parseJson fills its two int fields and six
 * string fields from the object. toJson writes back only the fields that hold non-default values.
 * Each key is produced by StringDecoder.decode at the point of use. Both entry points cast the
 * incoming JsonModel to CrashInfo, so any other model type fails with ClassCastException before
 * any field is touched.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.model.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class CrashInfoJsonParser
  implements JsonParser
{
  /**
   * A null object returns at once and leaves every field as it was. Otherwise all eight fields are
   * overwritten, so a key absent from the object resets its field to org.json's opt default: 0 for
   * errorCode and status, an empty string for the text fields.
   */
  private static void readFields(CrashInfo paramCrashInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramCrashInfo.errorCode = paramJSONObject.optInt(StringDecoder.decode(""));
    paramCrashInfo.extraInfo = paramJSONObject.optString(StringDecoder.decode(""));
    // optString returns the text "null" for a JSON null value. This check maps that back to an
    // empty string, and the same step follows each string read below, so a string field never ends
    // up holding "null" from a JSON null.
    if (JSONObject.NULL.toString().equals(paramCrashInfo.extraInfo)) {
      paramCrashInfo.extraInfo = "";
    }
    paramCrashInfo.status = paramJSONObject.optInt(StringDecoder.decode(""));
    paramCrashInfo.appName = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramCrashInfo.appName)) {
      paramCrashInfo.appName = "";
    }
    paramCrashInfo.deviceModel = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramCrashInfo.deviceModel)) {
      paramCrashInfo.deviceModel = "";
    }
    paramCrashInfo.version = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramCrashInfo.version)) {
      paramCrashInfo.version = "";
    }
    paramCrashInfo.osVersion = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramCrashInfo.osVersion)) {
      paramCrashInfo.osVersion = "";
    }
    paramCrashInfo.stackTrace = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramCrashInfo.stackTrace)) {
      paramCrashInfo.stackTrace = "";
    }
  }
  
  /**
   * Adds the fields into the caller's object when one is given, or into a new object when it is
   * null, and returns whichever object was filled. A zero int and a null or empty string are
   * skipped. For example, errorCode 0 with stackTrace "" adds no entry for either, and parsing
   * that output later gives 0 and "" again.
   */
  private static JSONObject writeFields(CrashInfo paramCrashInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    if (paramCrashInfo.errorCode != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashInfo.errorCode);
    }
    if ((paramCrashInfo.extraInfo != null) && (!paramCrashInfo.extraInfo.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashInfo.extraInfo);
    }
    if (paramCrashInfo.status != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashInfo.status);
    }
    if ((paramCrashInfo.appName != null) && (!paramCrashInfo.appName.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashInfo.appName);
    }
    if ((paramCrashInfo.deviceModel != null) && (!paramCrashInfo.deviceModel.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashInfo.deviceModel);
    }
    if ((paramCrashInfo.version != null) && (!paramCrashInfo.version.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashInfo.version);
    }
    if ((paramCrashInfo.osVersion != null) && (!paramCrashInfo.osVersion.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashInfo.osVersion);
    }
    if ((paramCrashInfo.stackTrace != null) && (!paramCrashInfo.stackTrace.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashInfo.stackTrace);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFields((CrashInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((CrashInfo)paramJsonModel, paramJSONObject);
  }
}
