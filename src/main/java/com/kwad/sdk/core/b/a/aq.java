/*
 * Reads and writes com.kwad.sdk.commercial.f.b as JSON for the d_2 interface, casting the b_2
 * model in the public methods and delegating to static helpers. Reading fills status, anb, ant,
 * ana and anu, using 0 or empty for absent keys. Writing skips any field that holds one of those
 * defaults.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

 public final class aq implements d_2
{
  /**
   * The cast throws ClassCastException for any other b_2 type.
   */
  @Override
  public final void a(b_2 model, JSONObject json){
    a((com.kwad.sdk.commercial.f.b) model, json);
  }

  @Override
  public final JSONObject b(b_2 model, JSONObject json){
    return b((com.kwad.sdk.commercial.f.b) model, json);
  }

  /**
   * A null json leaves commercialInfo exactly as it was.
   */
  private static void a(com.kwad.sdk.commercial.f.b commercialInfo, JSONObject json)
  {
    if (json == null)
    {
      return;
    }
    commercialInfo.status =(json.optInt(StringDecoder.decode("")) );
    commercialInfo.anb =(json.optInt(StringDecoder.decode("")) );
    // For an explicit JSON null, optString returns the text form of JSONObject.NULL, and that text
    // is replaced with empty here.
    commercialInfo.ant =(json.optString(StringDecoder.decode("")) );
    if (JSONObject.NULL.toString().equals(commercialInfo.ant)) {
      commercialInfo.ant = "";
    }
    commercialInfo.ana =(json.optString(StringDecoder.decode("")) );
    if (JSONObject.NULL.toString().equals(commercialInfo.ana)) {
      commercialInfo.ana = "";
    }
    commercialInfo.anu =(json.optInt(StringDecoder.decode("")) );
  }

 /**
  * Adds keys to the given json, or to a new object when json is null, and returns that object.
  */
 private static JSONObject b(com.kwad.sdk.commercial.f.b commercialInfo, JSONObject json)
 {
    if (json == null)
    {
      json = new JSONObject();
    }
    // Zero ints and null or empty strings are not written, which matches what the reader produces
    // for a missing key.
    if (commercialInfo.status != 0)
    {
      String key = StringDecoder.decode("");
      int i = commercialInfo.status;
      com.kwad.sdk.utils.t.putValue(json, key, i);
    }
    if (commercialInfo.anb != 0)
    {
      String key = StringDecoder.decode("");
      int i = commercialInfo.anb;
      com.kwad.sdk.utils.t.putValue(json, key, i);
    }
    if ((commercialInfo.ant != null) && (!commercialInfo.ant.equals("")))
    {
      String key = StringDecoder.decode("");
      String value = commercialInfo.ant;
      com.kwad.sdk.utils.t.putValue(json, key, value);
    }
    if ((commercialInfo.ana != null) && (!commercialInfo.ana.equals("")))
    {
      String key = StringDecoder.decode("");
      String value = commercialInfo.ana;
      com.kwad.sdk.utils.t.putValue(json, key, value);
    }
    if (commercialInfo.anu != 0)
    {
      String key = StringDecoder.decode("");
      int i = commercialInfo.anu;
      com.kwad.sdk.utils.t.putValue(json, key, i);
    }
    return json;
 }
}
