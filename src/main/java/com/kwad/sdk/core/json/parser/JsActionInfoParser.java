/*
 * Converts a JsActionInfo, two strings and two ints, to and from a JSONObject. Strings are read
 * with optString and cleared when they hold the JSON null text; ints are read with optInt. toJson
 * leaves out any int equal to 0 and any string that is null or "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.JsActionInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class JsActionInfoParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseJson((JsActionInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((JsActionInfo) model, json);
   }

   private static void parseJson(JsActionInfo info, JSONObject json) {
      if (json != null) {
         info.actionName = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.actionName)) {
            info.actionName = "";
         }

         // Both ints default to 0 when their keys are absent. This matches toJson's rule of
         // omitting 0, so an actionType of 0 that is written out comes back as 0.
         info.actionType = json.optInt(StringDecoder.decode(""));
         info.actionParam = json.optInt(StringDecoder.decode(""));
         info.actionData = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.actionData)) {
            info.actionData = "";
         }
      }
   }

   private static JSONObject toJson(JsActionInfo info, JSONObject json) {
      // The caller's object is filled in place and returned; a new one is created only when json
      // is null.
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (info.actionName != null && !info.actionName.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.actionName);
      }

      if (info.actionType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.actionType);
      }

      if (info.actionParam != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.actionParam);
      }

      if (info.actionData != null && !info.actionData.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.actionData);
      }

      return result;
   }
}
