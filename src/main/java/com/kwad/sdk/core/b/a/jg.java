/*
 * Maps the group type's aLw list to and from a JSON array of items.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class jg implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((com.kwad.sdk.ranger.b.a.d) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((com.kwad.sdk.ranger.b.a.d) model, jSONObject);
    }

    /**
     * A null object leaves aLw unchanged. Otherwise aLw is replaced by a new list first, so a
     * missing array gives an empty list.
     */
    private static void a(com.kwad.sdk.ranger.b.a.d group, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        group.aLw = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode("EQ4DSRUe"));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                com.kwad.sdk.core.response.a.a item = new com.kwad.sdk.ranger.b.a.c();
                // An entry that is not an object reaches parseJson as null yet is still added, so
                // a 3-entry array always gives 3 items.
                item.parseJson(optJSONArray.optJSONObject(i));
                ((List) group.aLw).add(item);
            }
        }
    }

    private static JSONObject b(com.kwad.sdk.ranger.b.a.d group, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The list is written with no empty check.
        com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode("EQ4DSRUe"), group.aLw);
        return jSONObject;
    }
}
