/*
 * Reads and writes AdStyleInfo.PlayEndInfo.AdWebCardInfo as JSON for the d_2 interface, casting
 * the b_2 model and delegating to static helpers. The model has two long type fields, the card URL
 * and data strings, an int play count and two long times. Each field reads as 0, 0L or empty when
 * absent, and the writer omits fields that hold those defaults.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

 public final class as implements d_2
{
  @Override
  public final void a(b_2 model, JSONObject json){
    a((AdStyleInfo.PlayEndInfo.AdWebCardInfo) model, json);
  }

  @Override
  public final JSONObject b(b_2 model, JSONObject json){
    return b((AdStyleInfo.PlayEndInfo.AdWebCardInfo) model, json);
  }

  /**
   * A null json returns early. Otherwise all seven fields are overwritten, and absent keys give 0,
   * 0L or empty.
   */
  private static void a(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject json)
  {
    if (json == null)
    {
      return;
    }
    // optLong gives 0 for a missing or non-numeric value. Because the type fields are longs,
    // values beyond the int range are kept intact.
    adWebCardInfo.typeLandscape =(json.optLong(StringDecoder.decode("")) );
    adWebCardInfo.typePortrait =(json.optLong(StringDecoder.decode("")) );
    // An explicit JSON null comes back from optString as text, and the check below maps it to
    // empty, as it does for cardData.
    adWebCardInfo.cardUrl =(json.optString(StringDecoder.decode("")) );
    if (JSONObject.NULL.toString().equals(adWebCardInfo.cardUrl)) {
      adWebCardInfo.cardUrl = "";
    }
    adWebCardInfo.cardData =(json.optString(StringDecoder.decode("")) );
    if (JSONObject.NULL.toString().equals(adWebCardInfo.cardData)) {
      adWebCardInfo.cardData = "";
    }
    adWebCardInfo.cardShowPlayCount =(json.optInt(StringDecoder.decode("")) );
    // The show and delay times are read as longs, with 0 for absent keys.
    adWebCardInfo.cardShowTime =(json.optLong(StringDecoder.decode("")) );
    adWebCardInfo.cardDelayTime =(json.optLong(StringDecoder.decode("")) );
  }

 /**
  * Uses the caller's json, or a new object when json is null, and returns it.
  */
 private static JSONObject b(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject json)
 {
    if (json == null)
    {
      json = new JSONObject();
    }
    // Each long is compared with 0L and each string with null or empty. Those defaults are not
    // written, and a missing key reads back as the same default.
    if (adWebCardInfo.typeLandscape != 0L)
    {
      String key = StringDecoder.decode("");
      long value = adWebCardInfo.typeLandscape;
      com.kwad.sdk.utils.t.putValue(json, key, value);
    }
    if (adWebCardInfo.typePortrait != 0L)
    {
      String key = StringDecoder.decode("");
      long value = adWebCardInfo.typePortrait;
      com.kwad.sdk.utils.t.putValue(json, key, value);
    }
    if ((adWebCardInfo.cardUrl != null) && (!adWebCardInfo.cardUrl.equals("")))
    {
      String key = StringDecoder.decode("");
      String text = adWebCardInfo.cardUrl;
      com.kwad.sdk.utils.t.putValue(json, key, text);
    }
    if ((adWebCardInfo.cardData != null) && (!adWebCardInfo.cardData.equals("")))
    {
      String key = StringDecoder.decode("");
      String text = adWebCardInfo.cardData;
      com.kwad.sdk.utils.t.putValue(json, key, text);
    }
    // cardShowPlayCount is the only int field here, and a value of 0 is omitted.
    if (adWebCardInfo.cardShowPlayCount != 0)
    {
      String key = StringDecoder.decode("");
      int i = adWebCardInfo.cardShowPlayCount;
      com.kwad.sdk.utils.t.putValue(json, key, i);
    }
    if (adWebCardInfo.cardShowTime != 0L)
    {
      String key = StringDecoder.decode("");
      long value = adWebCardInfo.cardShowTime;
      com.kwad.sdk.utils.t.putValue(json, key, value);
    }
    if (adWebCardInfo.cardDelayTime != 0L)
    {
      String key = StringDecoder.decode("");
      long value = adWebCardInfo.cardDelayTime;
      com.kwad.sdk.utils.t.putValue(json, key, value);
    }
    return json;
 }
}
