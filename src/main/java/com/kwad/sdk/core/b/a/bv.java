/*
 * Converts a y.b record to and from a JSONObject, one key per field, with each key produced at run
 * time by StringDecoder.decode. The instance methods a and b are the d_2 entry points. They cast
 * the generic b_2 model to y.b and hand off to a static method. The static a copies JSON values
 * into the model, and the static b writes the model's non-default values into JSON. No state is
 * kept between calls, and awS is the only nested field, read through y.a.parseJson and written
 * through t.a.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.report.y;
import com.kwad.sdk.utils.t;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

/**
 * Holds no fields. A read followed by a write turns an absent key into the field's default and
 * then leaves it out again.
 */
public final class bv
        implements d_2 {
    
    /**
     * Reads every field with the opt getter that matches its type, so a wrong-typed or missing key
     * never throws and instead yields that getter's fallback.
     */
    private static void a(y.b adReportInfo, JSONObject json) {
        // With no JSON the model is left exactly as it was; this is the only path that keeps
        // earlier values.
        if (json == null) {
            return;
        }
        // Every field is assigned whether or not its key is present, so any earlier value is
        // replaced; optInt gives 0 for a missing or non-numeric key.
        adReportInfo.awr = json.optInt(StringDecoder.decode(""));
        adReportInfo.aws = json.optInt(StringDecoder.decode(""));
        adReportInfo.kg = json.optInt(StringDecoder.decode(""));
        adReportInfo.awt = json.optInt(StringDecoder.decode(""));
        adReportInfo.awu = json.optInt(StringDecoder.decode(""));
        adReportInfo.awv = json.optString(StringDecoder.decode(""));
        // optString returns a JSON null as the text given by JSONObject.NULL.toString(). Mapping
        // that to "" here, and at each later string field, keeps b from writing it back out. A
        // real string equal to that text is cleared the same way.
        if (JSONObject.NULL.toString().equals(adReportInfo.awv)) {
            adReportInfo.awv = "";
        }
        // optLong keeps the full 64-bit range and falls back to 0 when the key is missing.
        adReportInfo.aww = json.optLong(StringDecoder.decode(""));
        adReportInfo.awx = json.optInt(StringDecoder.decode(""));
        adReportInfo.awy = json.optLong(StringDecoder.decode(""));
        adReportInfo.adnType = json.optInt(StringDecoder.decode(""));
        adReportInfo.adnName = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adReportInfo.adnName)) {
            adReportInfo.adnName = "";
        }
        adReportInfo.awz = json.optInt(StringDecoder.decode(""));
        adReportInfo.awA = json.optInt(StringDecoder.decode(""));
        adReportInfo.WA = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adReportInfo.WA)) {
            adReportInfo.WA = "";
        }
        adReportInfo.awB = json.optInt(StringDecoder.decode(""));
        adReportInfo.awC = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adReportInfo.awC)) {
            adReportInfo.awC = "";
        }
        adReportInfo.awD = json.optInt(StringDecoder.decode(""));
        adReportInfo.downloadSource = json.optInt(StringDecoder.decode(""));
        adReportInfo.awE = json.optInt(StringDecoder.decode(""));
        adReportInfo.awF = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adReportInfo.awF)) {
            adReportInfo.awF = "";
        }
        adReportInfo.awG = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adReportInfo.awG)) {
            adReportInfo.awG = "";
        }
        adReportInfo.awH = json.optInt(StringDecoder.decode(""));
        adReportInfo.auX = json.optInt(StringDecoder.decode(""));
        adReportInfo.awI = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adReportInfo.awI)) {
            adReportInfo.awI = "";
        }
        adReportInfo.awJ = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adReportInfo.awJ)) {
            adReportInfo.awJ = "";
        }
        adReportInfo.awK = json.optInt(StringDecoder.decode(""));
        adReportInfo.awL = json.optInt(StringDecoder.decode(""));
        adReportInfo.awM = json.optLong(StringDecoder.decode(""));
        adReportInfo.KR = json.optLong(StringDecoder.decode(""));
        adReportInfo.awN = json.optLong(StringDecoder.decode(""));
        adReportInfo.awO = json.optInt(StringDecoder.decode(""));
        adReportInfo.awP = json.optInt(StringDecoder.decode(""));
        adReportInfo.awQ = json.optInt(StringDecoder.decode(""));
        adReportInfo.awR = json.optInt(StringDecoder.decode(""));
        // A new y.a is created on every call, replacing any earlier nested object even when the
        // key is absent.
        adReportInfo.awS = new y.a();
        // optJSONObject gives null when the key is missing or holds something other than an
        // object, and that null is what parseJson then receives.
        adReportInfo.awS.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adReportInfo.NG = json.optInt(StringDecoder.decode(""));
        adReportInfo.vu = json.optLong(StringDecoder.decode(""));
        adReportInfo.awT = json.optInt(StringDecoder.decode(""));
        adReportInfo.awU = json.optInt(StringDecoder.decode(""));
        adReportInfo.awV = json.optInt(StringDecoder.decode(""));
        // optDouble falls back to NaN rather than 0 when the key is missing or not numeric, so
        // this field does not end at its zero default the way the int, long and string fields do.
        adReportInfo.kj = json.optDouble(StringDecoder.decode(""));
        adReportInfo.awW = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adReportInfo.awW)) {
            adReportInfo.awW = "";
        }
        adReportInfo.awX = json.optInt(StringDecoder.decode(""));
        adReportInfo.awY = json.optInt(StringDecoder.decode(""));
        adReportInfo.adxResult = json.optInt(StringDecoder.decode(""));
        adReportInfo.awZ = json.optInt(StringDecoder.decode(""));
        adReportInfo.axa = json.optInt(StringDecoder.decode(""));
        adReportInfo.axb = json.optInt(StringDecoder.decode(""));
        adReportInfo.axc = json.optInt(StringDecoder.decode(""));
        adReportInfo.axd = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adReportInfo.axd)) {
            adReportInfo.axd = "";
        }
    }
    
    // Fields still holding their default value are left out of the JSON.
    private static JSONObject b(y.b adReportInfo, JSONObject json) {
        // The caller may pass an object to fill, and the keys are added to it. Otherwise a new
        // object is made, so the return value is never null.
        if (json == null) {
            json = new JSONObject();
        }
        // Only exact zero is skipped. For example, awr = -3 is written but awr = 0 adds no key, so
        // the output cannot tell a stored 0 from a field that was never set.
        if (adReportInfo.awr != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awr);
        }
        if (adReportInfo.aws != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.aws);
        }
        if (adReportInfo.kg != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.kg);
        }
        if (adReportInfo.awt != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awt);
        }
        if (adReportInfo.awu != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awu);
        }
        // A string is written only when it is neither null nor empty. Since a has already turned a
        // JSON null into "", a record read from null input writes no key here rather than the null
        // text.
        if (adReportInfo.awv != null && !adReportInfo.awv.equals("")) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awv);
        }
        if (adReportInfo.aww != 0) {
            // The long is compared with int 0, which Java widens to 0L, so any non-zero long is
            // written, including values above Integer.MAX_VALUE.
            t.putValue(json, StringDecoder.decode(""), adReportInfo.aww);
        }
        if (adReportInfo.awx != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awx);
        }
        if (adReportInfo.awy != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awy);
        }
        if (adReportInfo.adnType != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.adnType);
        }
        if (adReportInfo.adnName != null && !adReportInfo.adnName.equals("")) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.adnName);
        }
        if (adReportInfo.awz != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awz);
        }
        if (adReportInfo.awA != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awA);
        }
        if (adReportInfo.WA != null && !adReportInfo.WA.equals("")) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.WA);
        }
        if (adReportInfo.awB != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awB);
        }
        if (adReportInfo.awC != null && !adReportInfo.awC.equals("")) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awC);
        }
        if (adReportInfo.awD != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awD);
        }
        if (adReportInfo.downloadSource != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.downloadSource);
        }
        if (adReportInfo.awE != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awE);
        }
        if (adReportInfo.awF != null && !adReportInfo.awF.equals("")) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awF);
        }
        if (adReportInfo.awG != null && !adReportInfo.awG.equals("")) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awG);
        }
        if (adReportInfo.awH != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awH);
        }
        if (adReportInfo.auX != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.auX);
        }
        if (adReportInfo.awI != null && !adReportInfo.awI.equals("")) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awI);
        }
        if (adReportInfo.awJ != null && !adReportInfo.awJ.equals("")) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awJ);
        }
        if (adReportInfo.awK != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awK);
        }
        if (adReportInfo.awL != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awL);
        }
        if (adReportInfo.awM != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awM);
        }
        if (adReportInfo.KR != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.KR);
        }
        if (adReportInfo.awN != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awN);
        }
        if (adReportInfo.awO != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awO);
        }
        if (adReportInfo.awP != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awP);
        }
        if (adReportInfo.awQ != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awQ);
        }
        if (adReportInfo.awR != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awR);
        }
        // Unlike every scalar field in this method, this nested value goes to t.a with no default
        // test, so t.a decides how an unset or empty awS is written.
        t.a(json, StringDecoder.decode(""), adReportInfo.awS);
        if (adReportInfo.NG != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.NG);
        }
        if (adReportInfo.vu != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.vu);
        }
        if (adReportInfo.awT != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awT);
        }
        if (adReportInfo.awU != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awU);
        }
        if (adReportInfo.awV != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awV);
        }
        // Compared with 0.0D, so only an exact zero, or negative zero, which equals it, is left
        // out.
        if (adReportInfo.kj != 0.0D) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.kj);
        }
        if (adReportInfo.awW != null && !adReportInfo.awW.equals("")) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awW);
        }
        if (adReportInfo.awX != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awX);
        }
        if (adReportInfo.awY != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awY);
        }
        if (adReportInfo.adxResult != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.adxResult);
        }
        if (adReportInfo.awZ != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.awZ);
        }
        if (adReportInfo.axa != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.axa);
        }
        if (adReportInfo.axb != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.axb);
        }
        if (adReportInfo.axc != 0) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.axc);
        }
        if (adReportInfo.axd != null && !adReportInfo.axd.equals("")) {
            t.putValue(json, StringDecoder.decode(""), adReportInfo.axd);
        }
        return json;
    }
    
    /**
     * The cast throws ClassCastException for any b_2 that is not a y.b. A null model passes the
     * cast and is dereferenced only when json is non-null.
     */
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((y.b) jsonModel, jsonObject);
    }
    
    /**
     * Same cast rule as a. Here a null model fails at the first field read, right after the json
     * null check.
     */
    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((y.b) jsonModel, jsonObject);
    }
}
