/*
 * Converts a CrashMonitorInfo model to and from a JSON object whose seven fields are all strings.
 * parseJson reads each field with optString and normalises JSON nulls. toJson adds only the
 * non-empty fields to a target object. Keys are produced by StringDecoder.decode at each call.
 * Both entry points cast the JsonModel to CrashMonitorInfo, so a model of another type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class CrashMonitorInfoJsonParser
  implements JsonParser
{
  /**
   * Leaves the model untouched when the object is null. Otherwise every field is assigned, in the
   * same order as writeFields. A missing key gives an empty string, because optString defaults to
   * "" when the name is absent.
   */
  private static void readFields(CrashMonitorInfo paramCrashMonitorInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramCrashMonitorInfo.appId = paramJSONObject.optString(StringDecoder.decode(""));
    // A JSON null reaches this point as the text "null" from optString, so it is replaced with an
    // empty string. The same conversion is repeated after every later read, which keeps null and
    // missing values identical in the model.
    if (JSONObject.NULL.toString().equals(paramCrashMonitorInfo.appId)) {
      paramCrashMonitorInfo.appId = "";
    }
    paramCrashMonitorInfo.sdkVersion = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramCrashMonitorInfo.sdkVersion)) {
      paramCrashMonitorInfo.sdkVersion = "";
    }
    paramCrashMonitorInfo.appVersion = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramCrashMonitorInfo.appVersion)) {
      paramCrashMonitorInfo.appVersion = "";
    }
    paramCrashMonitorInfo.packageName = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramCrashMonitorInfo.packageName)) {
      paramCrashMonitorInfo.packageName = "";
    }
    paramCrashMonitorInfo.deviceModel = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramCrashMonitorInfo.deviceModel)) {
      paramCrashMonitorInfo.deviceModel = "";
    }
    paramCrashMonitorInfo.osVersion = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramCrashMonitorInfo.osVersion)) {
      paramCrashMonitorInfo.osVersion = "";
    }
    paramCrashMonitorInfo.message = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramCrashMonitorInfo.message)) {
      paramCrashMonitorInfo.message = "";
    }
  }
  
  /**
   * Writes into the given object, or into a fresh JSONObject when none is passed, and returns it
   * so callers can chain further puts. Each string is added only when it is neither null nor
   * empty.
   */
  private static JSONObject writeFields(CrashMonitorInfo paramCrashMonitorInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // With appId "" and message "x", only message is added. A later parse of the result restores
    // appId to "" through the optString default.
    if ((paramCrashMonitorInfo.appId != null) && (!paramCrashMonitorInfo.appId.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashMonitorInfo.appId);
    }
    if ((paramCrashMonitorInfo.sdkVersion != null) && (!paramCrashMonitorInfo.sdkVersion.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashMonitorInfo.sdkVersion);
    }
    if ((paramCrashMonitorInfo.appVersion != null) && (!paramCrashMonitorInfo.appVersion.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashMonitorInfo.appVersion);
    }
    if ((paramCrashMonitorInfo.packageName != null) && (!paramCrashMonitorInfo.packageName.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashMonitorInfo.packageName);
    }
    if ((paramCrashMonitorInfo.deviceModel != null) && (!paramCrashMonitorInfo.deviceModel.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashMonitorInfo.deviceModel);
    }
    if ((paramCrashMonitorInfo.osVersion != null) && (!paramCrashMonitorInfo.osVersion.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashMonitorInfo.osVersion);
    }
    if ((paramCrashMonitorInfo.message != null) && (!paramCrashMonitorInfo.message.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramCrashMonitorInfo.message);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFields((CrashMonitorInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((CrashMonitorInfo)paramJsonModel, paramJSONObject);
  }
}
