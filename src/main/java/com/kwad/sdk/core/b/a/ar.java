/*
 * Reads and writes an AdVideoPreCacheConfig's cache size and continueLoadingAll flag as JSON for
 * the d_2 interface, using typed static helpers behind the casting public methods.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

 public final class ar implements d_2
{
  @Override
  public final void a(b_2 model, JSONObject json){
    a((AdVideoPreCacheConfig) model, json);
  }

  @Override
  public final JSONObject b(b_2 model, JSONObject json){
    return b((AdVideoPreCacheConfig) model, json);
  }

  private static void a(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject json)
  {
    if (json == null)
    {
      return;
    }
    // The fallback is built by parsing a decoded string with the Integer constructor, and it is
    // evaluated before optInt on every call. Text that is not an integer throws
    // NumberFormatException.
    adVideoPreCacheConfig.adVideoPreCacheSize =(json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue()) );
    adVideoPreCacheConfig.continueLoadingAll =(json.optBoolean(StringDecoder.decode("")) );
  }

 private static JSONObject b(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject json)
 {
    if (json == null)
    {
      json = new JSONObject();
    }
    // An absent key reads back as the parsed fallback rather than 0, so the size is always
    // written; this keeps the stored value, including 0.
    String key = StringDecoder.decode("");
    int i = adVideoPreCacheConfig.adVideoPreCacheSize;
    com.kwad.sdk.utils.t.putValue(json, key, i);
    // false is the reader's default for a missing key, so only true is written.
    if (adVideoPreCacheConfig.continueLoadingAll)
    {
      key = StringDecoder.decode("");
      boolean bool = adVideoPreCacheConfig.continueLoadingAll;
      com.kwad.sdk.utils.t.putValue(json, key, bool);
    }
    return json;
 }
}
