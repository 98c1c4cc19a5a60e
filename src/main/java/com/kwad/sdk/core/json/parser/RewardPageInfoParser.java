/*
 * Carries the single enabled flag of BooleanHandler.BooleanParams to and from JSON, reading it
 * with optBoolean and writing it only when it is true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.webview.BooleanHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class RewardPageInfoParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseJson((BooleanHandler.BooleanParams) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((BooleanHandler.BooleanParams) model, json);
   }

   private static void parseJson(BooleanHandler.BooleanParams params, JSONObject json) {
      if (json != null) {
         // A missing key, or a value optBoolean can't read as a boolean, sets enabled to false.
         params.enabled = json.optBoolean(StringDecoder.decode(""));
      }
   }

   private static JSONObject toJson(BooleanHandler.BooleanParams params, JSONObject json) {
      // The caller's object is filled when one is given; null input yields a new one.
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (params.enabled) {
         JsonUtils.putValue(result, StringDecoder.decode(""), params.enabled);
      }

      return result;
   }
}
