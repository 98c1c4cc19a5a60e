/*
 * Converts the three icon URL strings of AdMatrixInfo.CycleAggregateInfo to and from JSON. Reading
 * uses optString and maps the "null" text that JSONObject.NULL produces to "". Writing skips null
 * and empty URLs.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class CycleAggregateInfoParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseJson((AdMatrixInfo.CycleAggregateInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((AdMatrixInfo.CycleAggregateInfo) model, json);
   }

   private static void parseJson(AdMatrixInfo.CycleAggregateInfo info, JSONObject json) {
      // A null json is ignored. Otherwise each URL is replaced, with "" when its key is absent.
      if (json != null) {
         info.cutIconUrl = json.optString(StringDecoder.decode(""));
         // A URL that is literally the string "null" can't be told apart from a JSON null here and
         // also becomes "".
         if (JSONObject.NULL.toString().equals(info.cutIconUrl)) {
            info.cutIconUrl = "";
         }

         info.refreshIconUrl = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.refreshIconUrl)) {
            info.refreshIconUrl = "";
         }

         info.convertIconUrl = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.convertIconUrl)) {
            info.convertIconUrl = "";
         }
      }
   }

   private static JSONObject toJson(AdMatrixInfo.CycleAggregateInfo info, JSONObject json) {
      // The given object is filled and returned; only a null argument makes a new JSONObject.
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Example: a cutIconUrl of "" or null writes nothing, and a later parse gives "" for it.
      if (info.cutIconUrl != null && !info.cutIconUrl.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.cutIconUrl);
      }

      if (info.refreshIconUrl != null && !info.refreshIconUrl.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.refreshIconUrl);
      }

      if (info.convertIconUrl != null && !info.convertIconUrl.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.convertIconUrl);
      }

      return result;
   }
}
