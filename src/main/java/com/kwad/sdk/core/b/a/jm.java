/*
 * Maps the ranger config item type to and from JSON: a name string, the boolean aLr, and a list
 * aLs of config elements of type a_2. Public a and b cast the model and delegate to private static
 * helpers.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class jm implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((com.kwad.sdk.ranger.a.a.b) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((com.kwad.sdk.ranger.a.a.b) model, jSONObject);
    }

    /**
     * Leaves every field unchanged when given null.
     */
    private static void a(com.kwad.sdk.ranger.a.a.b rangerConfigItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        rangerConfigItem.name = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rangerConfigItem.name)) {
            rangerConfigItem.name = "";
        }
        // optBoolean yields false for a missing key, which matches the writer, since it omits aLr
        // when false.
        rangerConfigItem.aLr = jSONObject.optBoolean(StringDecoder.decode(""));
        // aLs is replaced before the array lookup, so a missing array gives an empty list. Every
        // array entry, object or not, adds one element built through parseJson.
        rangerConfigItem.aLs = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                com.kwad.sdk.core.response.a.a rangerConfig = new com.kwad.sdk.ranger.a.a.a_2();
                rangerConfig.parseJson(optJSONArray.optJSONObject(i));
                ((List) rangerConfigItem.aLs).add(rangerConfig);
            }
        }
    }

    private static JSONObject b(com.kwad.sdk.ranger.a.a.b rangerConfigItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (rangerConfigItem.name != null && !rangerConfigItem.name.equals("")) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), rangerConfigItem.name);
        }
        if (rangerConfigItem.aLr) {
            com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), rangerConfigItem.aLr);
        }
        // The list is written without an empty check, so it is handed on even when it holds no
        // elements.
        com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), rangerConfigItem.aLs);
        return jSONObject;
    }
}
