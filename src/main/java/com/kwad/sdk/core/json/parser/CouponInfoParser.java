/*
 * Reads and writes the seven display strings of a CouponInfo as a flat JSONObject. parseJson pulls
 * each string with optString and turns the JSON null marker into "". toJson writes each string
 * only when it is non-null and non-empty. Every key is produced by StringDecoder.decode on both
 * sides.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class CouponInfoParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // The cast throws ClassCastException if the model is of any other type.
      parseJson((CouponInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((CouponInfo) model, json);
   }

   private static void parseJson(CouponInfo info, JSONObject json) {
      // With a null json nothing is read and the fields keep their values. With a non-null json
      // every field is overwritten, and a missing key gives "".
      if (json != null) {
         info.displayName = json.optString(StringDecoder.decode(""));
         // Example: for a key holding JSON null, optString gives "null", which equals
         // JSONObject.NULL.toString(), so displayName ends up "".
         if (JSONObject.NULL.toString().equals(info.displayName)) {
            info.displayName = "";
         }

         info.displayTitle = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.displayTitle)) {
            info.displayTitle = "";
         }

         info.displayValue = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.displayValue)) {
            info.displayValue = "";
         }

         info.displayBase = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.displayBase)) {
            info.displayBase = "";
         }

         info.displayType = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.displayType)) {
            info.displayType = "";
         }

         info.displayActionWords = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.displayActionWords)) {
            info.displayActionWords = "";
         }

         info.displayDiscount = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.displayDiscount)) {
            info.displayDiscount = "";
         }
      }
   }

   private static JSONObject toJson(CouponInfo info, JSONObject json) {
      // result is the caller's json when one is given, so the fields are added to that same
      // object; a new JSONObject is made only for null.
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // A blank display string is left out rather than written as "", and parseJson turns the
      // missing key back into "". So "" survives a round trip, while null comes back as "".
      if (info.displayName != null && !info.displayName.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.displayName);
      }

      if (info.displayTitle != null && !info.displayTitle.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.displayTitle);
      }

      if (info.displayValue != null && !info.displayValue.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.displayValue);
      }

      if (info.displayBase != null && !info.displayBase.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.displayBase);
      }

      if (info.displayType != null && !info.displayType.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.displayType);
      }

      if (info.displayActionWords != null && !info.displayActionWords.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.displayActionWords);
      }

      if (info.displayDiscount != null && !info.displayDiscount.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.displayDiscount);
      }

      return result;
   }
}
