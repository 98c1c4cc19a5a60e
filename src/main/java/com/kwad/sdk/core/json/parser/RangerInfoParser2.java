/*
 * Reads and writes the name and value strings of a RangerInfo as a JSONObject. On input the JSON
 * null text becomes ""; on output null or empty strings are skipped.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.ranger.model.RangerInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class RangerInfoParser2 implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseJson((RangerInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((RangerInfo) model, json);
   }

   private static void parseJson(RangerInfo info, JSONObject json) {
      // With a non-null json both fields are overwritten, and a missing key gives "" through
      // optString.
      if (json != null) {
         info.name = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.name)) {
            info.name = "";
         }

         info.value = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.value)) {
            info.value = "";
         }
      }
   }

   private static JSONObject toJson(RangerInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // A null or "" name is left out of the output, so parsing that output gives "" for it.
      if (info.name != null && !info.name.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.name);
      }

      if (info.value != null && !info.value.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.value);
      }

      return result;
   }
}
