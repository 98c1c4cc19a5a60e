/*
 * Copies the fields of a com.kwad.sdk.core.request.model.b out of a JSONObject and back into one,
 * as an implementation of d_2. The public a and b only cast the b_2 argument and hand off to
 * private static overloads, so all field handling lives in those two. Reading overwrites every
 * field, falling back to "" for strings, 0 for numbers and null for the array when a key is
 * absent. Writing puts a key only when its field differs from those defaults, so a field left at
 * "" or 0 is omitted and reads back as the same default. Each key comes from a
 * StringDecoder.decode call made at the point of use.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.t;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

/**
 * com.kwad.sdk.core.request.model.b 与 JSON 之间的转换
 */
public final class cv implements d_2 {
    /**
     * Fills the model from json, and any b_2 that is not a com.kwad.sdk.core.request.model.b
     * raises ClassCastException at the cast. Because the argument is cast to the concrete type,
     * the call binds to the private static overload below rather than recursing into this method.
     */
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.sdk.core.request.model.b) model, json);
    }

    /**
     * Writes the model into jsonObject, or into a new object when it is null, and returns it, with
     * the same cast and overload binding as a.
     */
    @Override
    public final JSONObject b(b_2 model, JSONObject jsonObject) {
        return b((com.kwad.sdk.core.request.model.b) model, jsonObject);
    }

    /**
     * A null json leaves every field of the model untouched. Otherwise every field below is
     * overwritten in turn, whether or not its key is present.
     */
    private static void a(com.kwad.sdk.core.request.model.b adRequestModel, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "" for a missing key, and for a key mapped to JSONObject.NULL it
        // yields the text "null". The check that follows resets that text to "", so a JSON null,
        // an absent key and a real string "null" all end as "". The same pattern repeats for each
        // string field.
        adRequestModel.aqn = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestModel.aqn)) {
            adRequestModel.aqn = "";
        }
        adRequestModel.axl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestModel.axl)) {
            adRequestModel.axl = "";
        }
        adRequestModel.axm = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestModel.axm)) {
            adRequestModel.axm = "";
        }
        adRequestModel.axn = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestModel.axn)) {
            adRequestModel.axn = "";
        }
        adRequestModel.aqo = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestModel.aqo)) {
            adRequestModel.aqo = "";
        }
        adRequestModel.axo = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestModel.axo)) {
            adRequestModel.axo = "";
        }
        adRequestModel.axp = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestModel.axp)) {
            adRequestModel.axp = "";
        }
        adRequestModel.Re = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestModel.Re)) {
            adRequestModel.Re = "";
        }
        // optInt gives 0 when the key is missing or its value cannot be read as a number, so int
        // fields need no null check. A numeric value such as 3.7 is truncated to 3.
        adRequestModel.Wa = json.optInt(StringDecoder.decode(""));
        adRequestModel.Wc = json.optInt(StringDecoder.decode(""));
        adRequestModel.axq = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestModel.axq)) {
            adRequestModel.axq = "";
        }
        adRequestModel.Wd = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestModel.Wd)) {
            adRequestModel.Wd = "";
        }
        adRequestModel.Wf = json.optInt(StringDecoder.decode(""));
        adRequestModel.Wg = json.optInt(StringDecoder.decode(""));
        adRequestModel.axr = json.optInt(StringDecoder.decode(""));
        adRequestModel.axs = json.optInt(StringDecoder.decode(""));
        adRequestModel.axt = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestModel.axt)) {
            adRequestModel.axt = "";
        }
        adRequestModel.axu = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestModel.axu)) {
            adRequestModel.axu = "";
        }
        adRequestModel.axv = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestModel.axv)) {
            adRequestModel.axv = "";
        }
        adRequestModel.axw = json.optInt(StringDecoder.decode(""));
        adRequestModel.axx = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestModel.axx)) {
            adRequestModel.axx = "";
        }
        adRequestModel.VZ = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestModel.VZ)) {
            adRequestModel.VZ = "";
        }
        adRequestModel.axy = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestModel.axy)) {
            adRequestModel.axy = "";
        }
        adRequestModel.axz = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestModel.axz)) {
            adRequestModel.axz = "";
        }
        // optJSONArray returns null when the key is missing or its value is not an array, so
        // unlike the string fields, axA may be null after reading.
        adRequestModel.axA = json.optJSONArray(StringDecoder.decode(""));
        adRequestModel.axB = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestModel.axB)) {
            adRequestModel.axB = "";
        }
        adRequestModel.axC = json.optInt(StringDecoder.decode(""));
        adRequestModel.axD = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestModel.axD)) {
            adRequestModel.axD = "";
        }
        adRequestModel.axE = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestModel.axE)) {
            adRequestModel.axE = "";
        }
        adRequestModel.axF = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestModel.axF)) {
            adRequestModel.axF = "";
        }
        // optLong reads the one 64-bit field here and also defaults to 0.
        adRequestModel.axG = json.optLong(StringDecoder.decode(""));
        adRequestModel.axH = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestModel.axH)) {
            adRequestModel.axH = "";
        }
        adRequestModel.axI = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adRequestModel.axI)) {
            adRequestModel.axI = "";
        }
    }

    /**
     * When a caller passes an object, keys are added to it and that same instance is returned. Its
     * existing keys are kept unless one of them is set again, and only a null jsonObject produces
     * a new object.
     */
    private static JSONObject b(com.kwad.sdk.core.request.model.b adRequestModel, JSONObject jsonObject) {
        JSONObject result = jsonObject == null ? new JSONObject() : jsonObject;
        // Each string field is written only when it is neither null nor "", mirroring the read
        // side. For example, aqn = "abc" is put under its key, while aqn = "" is skipped and reads
        // back as "" through the optString default.
        if (adRequestModel.aqn != null && !adRequestModel.aqn.equals("")) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.aqn);
        }
        if (adRequestModel.axl != null && !adRequestModel.axl.equals("")) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.axl);
        }
        if (adRequestModel.axm != null && !adRequestModel.axm.equals("")) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.axm);
        }
        if (adRequestModel.axn != null && !adRequestModel.axn.equals("")) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.axn);
        }
        if (adRequestModel.aqo != null && !adRequestModel.aqo.equals("")) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.aqo);
        }
        if (adRequestModel.axo != null && !adRequestModel.axo.equals("")) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.axo);
        }
        if (adRequestModel.axp != null && !adRequestModel.axp.equals("")) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.axp);
        }
        if (adRequestModel.Re != null && !adRequestModel.Re.equals("")) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.Re);
        }
        // Int fields are written only when non-zero. Wa = 0 is left out and reads back as 0, while
        // Wa = 5 is put and reads back as 5.
        if (adRequestModel.Wa != 0) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.Wa);
        }
        if (adRequestModel.Wc != 0) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.Wc);
        }
        if (adRequestModel.axq != null && !adRequestModel.axq.equals("")) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.axq);
        }
        if (adRequestModel.Wd != null && !adRequestModel.Wd.equals("")) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.Wd);
        }
        if (adRequestModel.Wf != 0) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.Wf);
        }
        if (adRequestModel.Wg != 0) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.Wg);
        }
        if (adRequestModel.axr != 0) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.axr);
        }
        if (adRequestModel.axs != 0) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.axs);
        }
        if (adRequestModel.axt != null && !adRequestModel.axt.equals("")) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.axt);
        }
        if (adRequestModel.axu != null && !adRequestModel.axu.equals("")) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.axu);
        }
        if (adRequestModel.axv != null && !adRequestModel.axv.equals("")) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.axv);
        }
        if (adRequestModel.axw != 0) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.axw);
        }
        if (adRequestModel.axx != null && !adRequestModel.axx.equals("")) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.axx);
        }
        if (adRequestModel.VZ != null && !adRequestModel.VZ.equals("")) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.VZ);
        }
        if (adRequestModel.axy != null && !adRequestModel.axy.equals("")) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.axy);
        }
        if (adRequestModel.axz != null && !adRequestModel.axz.equals("")) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.axz);
        }
        // axA is the one field passed to t.putValue without a check, so it is handed over even
        // when it is null or empty. The read side leaves it null when the array is absent.
        t.putValue(result, StringDecoder.decode(""), adRequestModel.axA);
        if (adRequestModel.axB != null && !adRequestModel.axB.equals("")) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.axB);
        }
        if (adRequestModel.axC != 0) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.axC);
        }
        if (adRequestModel.axD != null && !adRequestModel.axD.equals("")) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.axD);
        }
        if (adRequestModel.axE != null && !adRequestModel.axE.equals("")) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.axE);
        }
        if (adRequestModel.axF != null && !adRequestModel.axF.equals("")) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.axF);
        }
        // The long field follows the same non-zero rule as the ints.
        if (adRequestModel.axG != 0) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.axG);
        }
        if (adRequestModel.axH != null && !adRequestModel.axH.equals("")) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.axH);
        }
        if (adRequestModel.axI != null && !adRequestModel.axI.equals("")) {
            t.putValue(result, StringDecoder.decode(""), adRequestModel.axI);
        }
        // Returns result, so a caller that passed null still receives the newly created object.
        return result;
    }
}
