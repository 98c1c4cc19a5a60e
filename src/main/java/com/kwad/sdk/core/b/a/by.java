/*
 * Maps the i_2.c record to and from a JSONObject: one int, style, and nine strings, title and pR
 * through pY. Reading assigns every field on each call, turning a missing key into 0 or "" and a
 * JSON null into "". Writing leaves out a zero style and any null or empty string, so a read
 * followed by a write drops such fields entirely.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.ad.reward.i_2;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.t;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class by
        implements d_2 {
    
    /**
     * Returns without touching the model when json is null, so earlier values survive only in that
     * case.
     */
    private static void a(i_2.c rewardStyleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric key, and that 0 is what b later treats as
        // unset.
        rewardStyleInfo.style = json.optInt(StringDecoder.decode(""));
        rewardStyleInfo.title = json.optString(StringDecoder.decode(""));
        // optString returns a JSON null as the text from JSONObject.NULL.toString(). Replacing it
        // with "" here and for each later string keeps b from writing that text out. A real string
        // equal to it is cleared the same way.
        if (JSONObject.NULL.toString().equals(rewardStyleInfo.title)) {
            rewardStyleInfo.title = "";
        }
        rewardStyleInfo.pR = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardStyleInfo.pR)) {
            rewardStyleInfo.pR = "";
        }
        rewardStyleInfo.pS = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardStyleInfo.pS)) {
            rewardStyleInfo.pS = "";
        }
        rewardStyleInfo.pT = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardStyleInfo.pT)) {
            rewardStyleInfo.pT = "";
        }
        rewardStyleInfo.pU = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardStyleInfo.pU)) {
            rewardStyleInfo.pU = "";
        }
        rewardStyleInfo.pV = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardStyleInfo.pV)) {
            rewardStyleInfo.pV = "";
        }
        rewardStyleInfo.pW = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardStyleInfo.pW)) {
            rewardStyleInfo.pW = "";
        }
        rewardStyleInfo.pX = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardStyleInfo.pX)) {
            rewardStyleInfo.pX = "";
        }
        rewardStyleInfo.pY = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardStyleInfo.pY)) {
            rewardStyleInfo.pY = "";
        }
    }
    
    // Fields still holding their default value are left out of the JSON.
    private static JSONObject b(i_2.c rewardStyleInfo, JSONObject json) {
        // Fills the caller's object when one is given, otherwise a new one, and returns whichever
        // was used.
        if (json == null) {
            json = new JSONObject();
        }
        // Negative styles are written and only 0 is left out, so a style of 0 and a missing style
        // look the same in the output.
        if (rewardStyleInfo.style != 0) {
            t.putValue(json, StringDecoder.decode(""), rewardStyleInfo.style);
        }
        // Both null and "" are skipped. For example, title = "" adds no key, while a single space
        // is written as is.
        if (rewardStyleInfo.title != null && !rewardStyleInfo.title.equals("")) {
            t.putValue(json, StringDecoder.decode(""), rewardStyleInfo.title);
        }
        if (rewardStyleInfo.pR != null && !rewardStyleInfo.pR.equals("")) {
            t.putValue(json, StringDecoder.decode(""), rewardStyleInfo.pR);
        }
        if (rewardStyleInfo.pS != null && !rewardStyleInfo.pS.equals("")) {
            t.putValue(json, StringDecoder.decode(""), rewardStyleInfo.pS);
        }
        if (rewardStyleInfo.pT != null && !rewardStyleInfo.pT.equals("")) {
            t.putValue(json, StringDecoder.decode(""), rewardStyleInfo.pT);
        }
        if (rewardStyleInfo.pU != null && !rewardStyleInfo.pU.equals("")) {
            t.putValue(json, StringDecoder.decode(""), rewardStyleInfo.pU);
        }
        if (rewardStyleInfo.pV != null && !rewardStyleInfo.pV.equals("")) {
            t.putValue(json, StringDecoder.decode(""), rewardStyleInfo.pV);
        }
        if (rewardStyleInfo.pW != null && !rewardStyleInfo.pW.equals("")) {
            t.putValue(json, StringDecoder.decode(""), rewardStyleInfo.pW);
        }
        if (rewardStyleInfo.pX != null && !rewardStyleInfo.pX.equals("")) {
            t.putValue(json, StringDecoder.decode(""), rewardStyleInfo.pX);
        }
        if (rewardStyleInfo.pY != null && !rewardStyleInfo.pY.equals("")) {
            t.putValue(json, StringDecoder.decode(""), rewardStyleInfo.pY);
        }
        return json;
    }
    
    /**
     * ClassCastException for any model that is not an i_2.c. A null model with non-null json fails
     * at the first field assignment.
     */
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((i_2.c) jsonModel, jsonObject);
    }
    
    /**
     * Same cast as a. The result is the passed object, or a new one when json is null.
     */
    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((i_2.c) jsonModel, jsonObject);
    }
}
