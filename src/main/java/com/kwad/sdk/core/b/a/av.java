/*
 * Reads and writes com.kwad.sdk.ranger.a.a as JSON for the d_2 interface. The reader fills three
 * strings and a boolean, then builds two nested objects and lets each parse its own child object.
 * The writer emits the scalars only when they are non-default, then always passes both nested
 * values to t.a. aLj has the same type as the model, so the format nests one model inside another.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class av implements d_2 {
    /**
     * The cast throws ClassCastException for any other b_2 type.
     */
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.sdk.ranger.a.a) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.sdk.ranger.a.a) model, json);
    }

    /**
     * A null json returns early, and the nested fields then keep their current instances.
     */
    private static void a(com.kwad.sdk.ranger.a.a rangerConfig, JSONObject json) {
        if (json == null)
        {
            return;
        }
        // An explicit JSON null read by optString becomes empty here, and the same applies to aLf
        // and aLh.
        rangerConfig.aLe =(json.optString(StringDecoder.decode("")) );
        if (JSONObject.NULL.toString().equals(rangerConfig.aLe))
        {
            rangerConfig.aLe = "";
        }
        rangerConfig.aLf =(json.optString(StringDecoder.decode("")) );
        if (JSONObject.NULL.toString().equals(rangerConfig.aLf))
        {
            rangerConfig.aLf = "";
        }
        // aLg gives false when the key is missing.
        rangerConfig.aLg =(json.optBoolean(StringDecoder.decode("")) );
        rangerConfig.aLh =(json.optString(StringDecoder.decode("")) );
        if (JSONObject.NULL.toString().equals(rangerConfig.aLh))
        {
            rangerConfig.aLh = "";
        }
        // aLi and aLj are replaced by new instances before parsing, so any earlier nested state is
        // dropped. optJSONObject gives null when the key is missing or its value is not an object,
        // and that null is passed to parseJson as it is.
        rangerConfig.aLi = new com.kwad.sdk.ranger.a.a.b();
        JSONObject child = json.optJSONObject(StringDecoder.decode(""));
        rangerConfig.aLi.parseJson(child);

        rangerConfig.aLj =  new com.kwad.sdk.ranger.a.a();
        child = json.optJSONObject(StringDecoder.decode(""));
        rangerConfig.aLj.parseJson(child);

    }
    /**
     * Adds keys to the caller's json, or to a new object when json is null, and returns it.
     */
    private static JSONObject b(com.kwad.sdk.ranger.a.a rangerConfig, JSONObject json) {
        if (json == null)
        {
            json = new JSONObject();
        }
        // Null or empty strings and a false aLg produce no key, which matches the reader's
        // defaults.
        if ((rangerConfig.aLe != null) && (!rangerConfig.aLe.equals("")))
        {
            String key = StringDecoder.decode("");
            com.kwad.sdk.utils.t.putValue(json, key, rangerConfig.aLe);
        }
        if ((rangerConfig.aLf != null) && (!rangerConfig.aLf.equals("")))
        {
            String key = StringDecoder.decode("");
            com.kwad.sdk.utils.t.putValue(json, key, rangerConfig.aLf);
        }
        if (rangerConfig.aLg)
        {
            String key = StringDecoder.decode("");
            boolean bool = rangerConfig.aLg;
            com.kwad.sdk.utils.t.putValue(json, key, bool);
        }
        if ((rangerConfig.aLh != null) && (!rangerConfig.aLh.equals("")))
        {
            String key = StringDecoder.decode("");
            String value = rangerConfig.aLh;
            com.kwad.sdk.utils.t.putValue(json, key, value);
        }
        // The nested values go to t.a whether or not they are null, unlike the scalar fields
        // above, which are skipped at their defaults.
        String key = StringDecoder.decode("");
        com.kwad.sdk.utils.t.a(json, key, rangerConfig.aLi);
        key = StringDecoder.decode("");
        com.kwad.sdk.utils.t.a(json, key, rangerConfig.aLj);
        return json;
    }
}
