/*
 * Maps AdMatrixInfo.Styles, whose only field is templateList, to and from a JSON array of
 * MatrixTemplate objects.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class jk implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((AdMatrixInfo.Styles) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((AdMatrixInfo.Styles) model, jSONObject);
    }

    /**
     * A null object keeps the old list. Otherwise templateList is reset to a new list before the
     * lookup, so a missing or non-array value gives an empty list.
     */
    private static void a(AdMatrixInfo.Styles styles, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        styles.templateList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                com.kwad.sdk.core.response.a.a matrixTemplate = new AdMatrixInfo.MatrixTemplate();
                // Non-object entries reach parseJson as null but still add a template, so the list
                // size always equals the array length.
                matrixTemplate.parseJson(optJSONArray.optJSONObject(i));
                ((List) styles.templateList).add(matrixTemplate);
            }
        }
    }

    private static JSONObject b(AdMatrixInfo.Styles styles, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // templateList is written whether it is empty or not.
        com.kwad.sdk.utils.t.putValue(jSONObject, StringDecoder.decode(""), styles.templateList);
        return jSONObject;
    }
}
