/*
 * Moves crash details between a CrashInfo and a JSONObject: three string lists for the Java,
 * native and thread stacks, and a double ratio. parseJson rebuilds each list from a JSON array.
 * toJson writes all four values through JsonUtils.putValue with no zero or empty check.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashInfoParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseJson((CrashInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((CrashInfo) model, json);
   }

   private static void parseJson(CrashInfo info, JSONObject json) {
      if (json != null) {
         // Each list is replaced by a new empty ArrayList before reading. A missing or non-array
         // key therefore leaves an empty list, not null or old entries.
         info.javaStack = new ArrayList();
         JSONArray javaArray = json.optJSONArray(StringDecoder.decode(""));
         int start = 0;
         int i;
         if (javaArray != null) {
            for(i = 0; i < javaArray.length(); ++i) {
               // Every element must be a JSON string. The (String) cast throws ClassCastException
               // for numbers, objects or JSON null, which opt returns as JSONObject.NULL.
               info.javaStack.add((String)javaArray.opt(i));
            }
         }

         info.nativeStack = new ArrayList();
         JSONArray nativeArray = json.optJSONArray(StringDecoder.decode(""));
         if (nativeArray != null) {
            for(i = 0; i < nativeArray.length(); ++i) {
               info.nativeStack.add((String)nativeArray.opt(i));
            }
         }

         info.threadStack = new ArrayList();
         JSONArray threadArray = json.optJSONArray(StringDecoder.decode(""));
         if (threadArray != null) {
            for(i = start; i < threadArray.length(); ++i) {
               info.threadStack.add((String)threadArray.opt(i));
            }
         }

         // The fallback is parsed by new Double from a decoded string on every call, even when the
         // key is present, because Java evaluates the argument before optDouble runs.
         info.ratio = json.optDouble(StringDecoder.decode(""), (new Double(StringDecoder.decode(""))).doubleValue());
      }
   }

   private static JSONObject toJson(CrashInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      JsonUtils.putValue(result, StringDecoder.decode(""), info.javaStack);
      JsonUtils.putValue(result, StringDecoder.decode(""), info.nativeStack);
      JsonUtils.putValue(result, StringDecoder.decode(""), info.threadStack);
      JsonUtils.putValue(result, StringDecoder.decode(""), info.ratio);
      return result;
   }
}
