/*
 * Maps a JsHandler.JsHandlerInfo (a flag, a name, an int type and a nested WebViewConfigExtra) to
 * and from JSON. parseJson reads the scalars, then lets a freshly made WebViewConfigExtra parse
 * its own sub-object. toJson writes the scalars only when they are set and passes the nested model
 * to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.bridge.model.WebViewConfigExtra;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class JsHandlerInfoParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseJson((JsHandler.JsHandlerInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((JsHandler.JsHandlerInfo) model, json);
   }

   private static void parseJson(JsHandler.JsHandlerInfo info, JSONObject json) {
      if (json != null) {
         // optBoolean gives false for a missing key, so enabled is reset to false unless the JSON
         // says otherwise.
         info.enabled = json.optBoolean(StringDecoder.decode(""));
         info.handlerName = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.handlerName)) {
            info.handlerName = "";
         }

         info.handlerType = json.optInt(StringDecoder.decode(""));
         info.extra = new WebViewConfigExtra();
         info.extra.parseJson(json.optJSONObject(StringDecoder.decode("")));
      }
   }

   private static JSONObject toJson(JsHandler.JsHandlerInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Only true is written. False is left out and reads back as false through optBoolean.
      if (info.enabled) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.enabled);
      }

      if (info.handlerName != null && !info.handlerName.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.handlerName);
      }

      if (info.handlerType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.handlerType);
      }

      JsonUtils.putModel(result, StringDecoder.decode(""), info.extra);
      return result;
   }
}
