/*
 * Reads and writes AdInfo.AdvertiserInfo as JSON for the d_2 interface. The public methods cast
 * the b_2 model and call typed static helpers. The reader fills a long userId, seven strings, a
 * followed flag and an int fansCount, using 0, false or empty when a key is absent. The writer
 * adds only the fields that differ from those defaults, so the reader and writer agree on what an
 * omitted key means.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

 public final class at implements d_2
{
  /**
   * The cast throws ClassCastException when model is not an AdInfo.AdvertiserInfo.
   */
  @Override
  public final void a(b_2 model, JSONObject json){
    a((AdInfo.AdvertiserInfo) model, json);
  }

  @Override
  public final JSONObject b(b_2 model, JSONObject json){
    return b((AdInfo.AdvertiserInfo) model, json);
  }

  /**
   * With a null json no field changes. Otherwise all ten fields are overwritten.
   */
  private static void a(AdInfo.AdvertiserInfo advertiserInfo, JSONObject json)
  {
    if (json == null)
    {
      return;
    }
    // userId uses optLong, so ids beyond the int range are kept; a missing key gives 0.
    advertiserInfo.userId =(json.optLong(StringDecoder.decode("")) );
    // Every string field gets the same treatment. optString returns empty for a missing key and
    // the text of JSONObject.NULL for a JSON null, which the following check maps to empty. A real
    // value equal to that text also becomes empty.
    advertiserInfo.userName =(json.optString(StringDecoder.decode("")) );
    if (JSONObject.NULL.toString().equals(advertiserInfo.userName)) {
      advertiserInfo.userName = "";
    }
    advertiserInfo.rawUserName =(json.optString(StringDecoder.decode("")) );
    if (JSONObject.NULL.toString().equals(advertiserInfo.rawUserName)) {
      advertiserInfo.rawUserName = "";
    }
    advertiserInfo.userGender =(json.optString(StringDecoder.decode("")) );
    if (JSONObject.NULL.toString().equals(advertiserInfo.userGender)) {
      advertiserInfo.userGender = "";
    }
    advertiserInfo.portraitUrl =(json.optString(StringDecoder.decode("")) );
    if (JSONObject.NULL.toString().equals(advertiserInfo.portraitUrl)) {
      advertiserInfo.portraitUrl = "";
    }
    advertiserInfo.adAuthorText =(json.optString(StringDecoder.decode("")) );
    if (JSONObject.NULL.toString().equals(advertiserInfo.adAuthorText)) {
      advertiserInfo.adAuthorText = "";
    }
    advertiserInfo.authorIconGuide =(json.optString(StringDecoder.decode("")) );
    if (JSONObject.NULL.toString().equals(advertiserInfo.authorIconGuide)) {
      advertiserInfo.authorIconGuide = "";
    }
    // optBoolean gives false when the key is missing, and it also accepts the strings "true" and
    // "false".
    advertiserInfo.followed =(json.optBoolean(StringDecoder.decode("")) );
    // fansCount gives 0 when the key is missing or its value is not numeric.
    advertiserInfo.fansCount =(json.optInt(StringDecoder.decode("")) );
    advertiserInfo.brief =(json.optString(StringDecoder.decode("")) );
    if (JSONObject.NULL.toString().equals(advertiserInfo.brief)) {
      advertiserInfo.brief = "";
    }
  }

 /**
  * Writes into the given json, or a new object when json is null, and returns that same object.
  */
 private static JSONObject b(AdInfo.AdvertiserInfo advertiserInfo, JSONObject json)
 {
    if (json == null)
    {
      json = new JSONObject();
    }
    // A userId of 0 is left out. For example, 12345 is written, while 0 writes no key and reads
    // back as 0 anyway.
    if (advertiserInfo.userId != 0L)
    {
      String key = StringDecoder.decode("");
      long l = advertiserInfo.userId;
      com.kwad.sdk.utils.t.putValue(json, key, l);
    }
    // The string fields from here on are written only when non-null and non-empty.
    if ((advertiserInfo.userName != null) && (!advertiserInfo.userName.equals("")))
    {
      String key = StringDecoder.decode("");
      String value = advertiserInfo.userName;
      com.kwad.sdk.utils.t.putValue(json, key, value);
    }
    if ((advertiserInfo.rawUserName != null) && (!advertiserInfo.rawUserName.equals("")))
    {
      String key = StringDecoder.decode("");
      String value = advertiserInfo.rawUserName;
      com.kwad.sdk.utils.t.putValue(json, key, value);
    }
    if ((advertiserInfo.userGender != null) && (!advertiserInfo.userGender.equals("")))
    {
      String key = StringDecoder.decode("");
      String value = advertiserInfo.userGender;
      com.kwad.sdk.utils.t.putValue(json, key, value);
    }
    if ((advertiserInfo.portraitUrl != null) && (!advertiserInfo.portraitUrl.equals("")))
    {
      String key = StringDecoder.decode("");
      String value = advertiserInfo.portraitUrl;
      com.kwad.sdk.utils.t.putValue(json, key, value);
    }
    if ((advertiserInfo.adAuthorText != null) && (!advertiserInfo.adAuthorText.equals("")))
    {
      String key = StringDecoder.decode("");
      String value = advertiserInfo.adAuthorText;
      com.kwad.sdk.utils.t.putValue(json, key, value);
    }
    if ((advertiserInfo.authorIconGuide != null) && (!advertiserInfo.authorIconGuide.equals("")))
    {
      String key = StringDecoder.decode("");
      String value = advertiserInfo.authorIconGuide;
      com.kwad.sdk.utils.t.putValue(json, key, value);
    }
    // Only true is written for followed, because false is the absent-key default.
    if (advertiserInfo.followed)
    {
      String key = StringDecoder.decode("");
      boolean bool = advertiserInfo.followed;
      com.kwad.sdk.utils.t.putValue(json, key, bool);
    }
    if (advertiserInfo.fansCount != 0)
    {
      String key = StringDecoder.decode("");
      int i = advertiserInfo.fansCount;
      com.kwad.sdk.utils.t.putValue(json, key, i);
    }
    // brief is the last field, so the returned json holds the non-default fields plus whatever
    // keys it already had.
    if ((advertiserInfo.brief != null) && (!advertiserInfo.brief.equals("")))
    {
      String key = StringDecoder.decode("");
      String value = advertiserInfo.brief;
      com.kwad.sdk.utils.t.putValue(json, key, value);
    }
    return json;
 }
}
