/*
 * Maps the four integer fields of AdInfo.ComplianceInfo to and from a JSONObject. The public
 * JsonParser methods cast the generic model and delegate to private static overloads that do the
 * reading and writing. Each key comes from StringDecoder.decode, and the same call is made on both
 * sides.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ComplianceInfoParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseJson((AdInfo.ComplianceInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((AdInfo.ComplianceInfo) model, json);
   }

   private static void parseJson(AdInfo.ComplianceInfo info, JSONObject json) {
      // A null json leaves every field as it was. Otherwise each field is overwritten, and optInt
      // gives 0 when a key is missing or not numeric.
      if (json != null) {
         info.materialJumpType = json.optInt(StringDecoder.decode(""));
         info.actionBarType = json.optInt(StringDecoder.decode(""));
         info.describeBarType = json.optInt(StringDecoder.decode(""));
         info.titleBarTextSwitch = json.optInt(StringDecoder.decode(""));
      }
   }

   private static JSONObject toJson(AdInfo.ComplianceInfo info, JSONObject json) {
      // Zero fields are left out of the output, and reading that output back gives 0 again through
      // optInt, so a round trip keeps the value.
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (info.materialJumpType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.materialJumpType);
      }

      if (info.actionBarType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.actionBarType);
      }

      if (info.describeBarType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.describeBarType);
      }

      if (info.titleBarTextSwitch != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.titleBarTextSwitch);
      }

      return result;
   }
}
