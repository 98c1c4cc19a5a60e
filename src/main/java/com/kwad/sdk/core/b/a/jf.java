/*
 * Converts the item type's name and aLv strings to and from JSON; public a casts and fills the
 * model, and public b casts and serializes it. The mapper in jg builds lists of this same item
 * type.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class jf implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((com.kwad.sdk.ranger.b.a.c) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((com.kwad.sdk.ranger.b.a.c) model, jSONObject);
    }

    /**
     * Returns early on a null object. Otherwise each string comes from optString, which gives ""
     * for a missing key, and the text "null" is cleared to "".
     */
    private static void a(com.kwad.sdk.ranger.b.a.c item, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        item.name = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(item.name)) {
            item.name = "";
        }
        item.aLv = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(item.aLv)) {
            item.aLv = "";
        }
    }

    /**
     * Writes only fields that are non-null and non-empty, into the given object or a new one, and
     * returns it; an item with both fields "" produces an empty object.
     */
    private static JSONObject b(com.kwad.sdk.ranger.b.a.c item, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (item.name != null && !item.name.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), item.name);
        }
        if (item.aLv != null && !item.aLv.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), item.aLv);
        }
        return jSONObject;
    }
}
