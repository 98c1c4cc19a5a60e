/*
 * Converts SdkConfigData.CouponActiveConfig to and from a JSONObject: three ints, three strings
 * and three nested models. parseJson fills the scalars with optInt and optString, then builds
 * fresh TemplateConfig and ActivityInfo objects and lets each parse its own sub-object. toJson
 * mirrors this: it skips zero and empty scalars and hands the nested models to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class CouponActiveConfigParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseJson((SdkConfigData.CouponActiveConfig) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((SdkConfigData.CouponActiveConfig) model, json);
   }

   private static void parseJson(SdkConfigData.CouponActiveConfig config, JSONObject json) {
      if (json != null) {
         config.popUpShowTimeSeconds = json.optInt(StringDecoder.decode(""));
         config.title = json.optString(StringDecoder.decode(""));
         // For a JSON null value, optString returns the text "null", which is what
         // JSONObject.NULL.toString() gives. This check maps it to "" so a null title reads the
         // same as a missing one. A title that really is "null" is cleared too.
         if (JSONObject.NULL.toString().equals(config.title)) {
            config.title = "";
         }

         config.secondTitle = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(config.secondTitle)) {
            config.secondTitle = "";
         }

         config.bottomTitle = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(config.bottomTitle)) {
            config.bottomTitle = "";
         }

         config.videoThreshold = json.optInt(StringDecoder.decode(""));
         config.videoSeconds = json.optInt(StringDecoder.decode(""));
         // A new TemplateConfig replaces any earlier object on every parse. The field is therefore
         // non-null afterwards, even when optJSONObject finds no object and passes null.
         config.couponOpenConfig = new TemplateConfig();
         config.couponOpenConfig.parseJson(json.optJSONObject(StringDecoder.decode("")));
         config.couponInfoConfig = new TemplateConfig();
         config.couponInfoConfig.parseJson(json.optJSONObject(StringDecoder.decode("")));
         config.activityInfo = new ActivityInfo();
         config.activityInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
      }
   }

   private static JSONObject toJson(SdkConfigData.CouponActiveConfig config, JSONObject json) {
      // When json is null a new object is built; otherwise the caller's object is filled and
      // returned.
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (config.popUpShowTimeSeconds != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), config.popUpShowTimeSeconds);
      }

      // Null and "" are both skipped, so after a round trip a null title comes back as "" from
      // optString.
      if (config.title != null && !config.title.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), config.title);
      }

      if (config.secondTitle != null && !config.secondTitle.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), config.secondTitle);
      }

      if (config.bottomTitle != null && !config.bottomTitle.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), config.bottomTitle);
      }

      if (config.videoThreshold != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), config.videoThreshold);
      }

      if (config.videoSeconds != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), config.videoSeconds);
      }

      JsonUtils.putModel(result, StringDecoder.decode(""), config.couponOpenConfig);
      JsonUtils.putModel(result, StringDecoder.decode(""), config.couponInfoConfig);
      JsonUtils.putModel(result, StringDecoder.decode(""), config.activityInfo);
      return result;
   }
}
