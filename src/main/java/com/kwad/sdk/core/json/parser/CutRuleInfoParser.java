/*
 * Copies the three integer layout measurements of AdInfo.CutRuleInfo to and from a JSONObject. It
 * reads with optInt and writes only non-zero values, and each public method casts the model and
 * forwards it to a private static overload.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class CutRuleInfoParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseJson((AdInfo.CutRuleInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((AdInfo.CutRuleInfo) model, json);
   }

   private static void parseJson(AdInfo.CutRuleInfo info, JSONObject json) {
      if (json != null) {
         // optInt gives 0 when a key is missing or its value can't be read as a number, so each
         // field is overwritten even then.
         info.picHeight = json.optInt(StringDecoder.decode(""));
         info.viewTopMargin = json.optInt(StringDecoder.decode(""));
         info.safeAreaHeight = json.optInt(StringDecoder.decode(""));
      }
   }

   private static JSONObject toJson(AdInfo.CutRuleInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // A zero height is not written, and reading it back gives 0 from optInt, so the value
      // survives a round trip.
      if (info.picHeight != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.picHeight);
      }

      if (info.viewTopMargin != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.viewTopMargin);
      }

      if (info.safeAreaHeight != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.safeAreaHeight);
      }

      return result;
   }
}
