/*
 * Converts a PlayerTypeReportItem to and from an org.json JSONObject, one field at a time. The two
 * JsonParser entry points cast the generic JsonModel and pass it on: readFields fills every field
 * from the JSON, and writeFields copies the fields back out. Each JSON key comes from
 * StringDecoder.decode at the point of use, so a field's read and write must pass the same
 * argument for the value to survive a round trip. Three nested values (urlPackage, auY and avc)
 * parse themselves on read and go through JsonUtils.putJsonModel on write. writeFields leaves out
 * zero, empty or false values for most fields, and readFields turns those missing keys back into
 * the same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.report.PlayerTypeReportItem;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of items and any number of calls. All the
 * work is in the two static helpers below.
 */
public final class ReportJsonConverter implements JsonParser {

    /**
     * Fills the given model in place from rootJson. The cast means any JsonModel that is not a
     * PlayerTypeReportItem throws ClassCastException before any field is touched.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject rootJson) {
        readFields((PlayerTypeReportItem) jsonModel, rootJson);
    }

    /**
     * Returns the object that writeFields filled. That is the caller's jsonObject when it is
     * non-null, otherwise a new one. The same cast rule as parseJson applies.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((PlayerTypeReportItem) jsonModel, jsonObject);
    }

    /**
     * Assigns every field it lists. A key missing from the JSON therefore resets that field to the
     * opt default (0, empty string, false or null) and does not keep an earlier value. For
     * example, an item holding llsid 42 that is parsed from JSON without that key ends with llsid
     * 0.
     */
    private static void readFields(PlayerTypeReportItem reportItem, JSONObject jsonObject) {
        // A null source leaves the item exactly as it was. This is the only path on which no field
        // is reset.
        if (jsonObject == null) {
            return;
        }
        // optLong yields 0 when the key is missing or its value can't be read as a number. That
        // matches the zero which writeFields omits, so an unset timestamp reads back as 0.
        reportItem.timestamp = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.sessionId = jsonObject.optString(StringDecoder.decode(""));
        // A JSON null read through optString comes back as the text that JSONObject.NULL prints,
        // not as an empty string. This maps it to empty so that writeFields will later skip the
        // field. A real string with that same text is cleared as well. The same check follows
        // every optString call below.
        if (JSONObject.NULL.toString().equals(reportItem.sessionId)) {
            reportItem.sessionId = "";
        }
        reportItem.IA = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.auN = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.actionType = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.WA = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.WA)) {
            reportItem.WA = "";
        }
        reportItem.llsid = jsonObject.optLong(StringDecoder.decode(""));
        // optJSONObject gives null when the key is absent or holds something other than an object,
        // so auO and auP can end up null.
        reportItem.auO = jsonObject.optJSONObject(StringDecoder.decode(""));
        reportItem.auP = jsonObject.optJSONObject(StringDecoder.decode(""));
        reportItem.posId = jsonObject.optLong(StringDecoder.decode(""));
        // optInt returns 0 for a missing key, and that 0 is the absent value for contentType and
        // realShowType. This differs from the fields read with an explicit fallback further down.
        reportItem.contentType = jsonObject.optInt(StringDecoder.decode(""));
        reportItem.realShowType = jsonObject.optInt(StringDecoder.decode(""));
        reportItem.photoId = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.position = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.auQ = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.auR = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.auS = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.ZB = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.blockDuration = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.auT = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.auU = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.auV = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.auW = jsonObject.optLong(StringDecoder.decode(""));
        // Unlike most ints here, a missing key yields a fallback that new Integer parses from a
        // decoded string, so the absent value need not be 0. If that string is not a decimal
        // integer, the constructor throws NumberFormatException. The parse then stops with the
        // fields after this line unassigned, while the fields above it are already set.
        reportItem.contentSourceType = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        reportItem.auX = jsonObject.optInt(StringDecoder.decode(""));
        reportItem.entryPageSource = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.entryPageSource)) {
            reportItem.entryPageSource = "";
        }
        // A fresh URLPackage replaces any earlier one on every parse, and its own parseJson reads
        // the nested object. When the key is missing or is not an object, the argument passed in
        // is null.
        reportItem.urlPackage = new URLPackage();
        reportItem.urlPackage.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        // auY gets the same treatment as urlPackage from its own key, as a separate instance.
        reportItem.auY = new URLPackage();
        reportItem.auY.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        reportItem.Ru = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.auZ = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.auZ)) {
            reportItem.auZ = "";
        }
        // optJSONArray gives null for a missing value or one that is not an array. writeFields
        // later passes these arrays to putValue without checking for null.
        reportItem.ava = jsonObject.optJSONArray(StringDecoder.decode(""));
        reportItem.avb = jsonObject.optJSONArray(StringDecoder.decode(""));
        // The nested ReportCounts is rebuilt on each parse, like the URLPackage fields, and reads
        // itself from its sub-object.
        reportItem.avc = new PlayerTypeReportItem.ReportCounts();
        reportItem.avc.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        reportItem.avd = jsonObject.optInt(StringDecoder.decode(""));
        reportItem.ave = jsonObject.optInt(StringDecoder.decode(""));
        // avf, and avg two lines below, follow the same explicit-fallback pattern as
        // contentSourceType, each with its own decoded default.
        reportItem.avf = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        reportItem.WB = jsonObject.optInt(StringDecoder.decode(""));
        reportItem.avg = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        reportItem.avh = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.avh)) {
            reportItem.avh = "";
        }
        reportItem.errorMsg = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.errorMsg)) {
            reportItem.errorMsg = "";
        }
        // A missing error code reads as the decoded fallback, not 0. For that reason writeFields
        // writes this field even when it is 0.
        reportItem.errorCode = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        reportItem.creativeId = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.avk = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.avk)) {
            reportItem.avk = "";
        }
        reportItem.avl = jsonObject.optJSONObject(StringDecoder.decode(""));
        reportItem.avm = jsonObject.optJSONArray(StringDecoder.decode(""));
        reportItem.downloadDuration = jsonObject.optLong(StringDecoder.decode(""));
        // pageType also uses an explicit fallback, so it too is always written by writeFields.
        reportItem.pageType = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        reportItem.avn = jsonObject.optInt(StringDecoder.decode(""));
        reportItem.avo = jsonObject.optInt(StringDecoder.decode(""));
        reportItem.avp = jsonObject.optInt(StringDecoder.decode(""));
        reportItem.avr = jsonObject.optJSONArray(StringDecoder.decode(""));
        // optBoolean gives false for a missing key. This matches writeFields, which writes avs
        // only when it is true.
        reportItem.avs = jsonObject.optBoolean(StringDecoder.decode(""));
        reportItem.avt = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.avt)) {
            reportItem.avt = "";
        }
        // avu is the last field read with an explicit fallback. There are six such fields in all,
        // and writeFields writes each of them unconditionally.
        reportItem.avu = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        reportItem.clickTime = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.avw = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.avx = jsonObject.optInt(StringDecoder.decode(""));
        reportItem.avy = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.avy)) {
            reportItem.avy = "";
        }
        reportItem.avz = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.avA = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.avB = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.avC = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.avD = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.avD)) {
            reportItem.avD = "";
        }
        reportItem.Qs = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.Qs)) {
            reportItem.Qs = "";
        }
        reportItem.Qz = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.QA = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.avE = jsonObject.optInt(StringDecoder.decode(""));
        reportItem.avF = jsonObject.optJSONArray(StringDecoder.decode(""));
        reportItem.Qy = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.avI = jsonObject.optJSONArray(StringDecoder.decode(""));
        reportItem.avJ = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.avJ)) {
            reportItem.avJ = "";
        }
        reportItem.avK = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.avK)) {
            reportItem.avK = "";
        }
        reportItem.avL = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.avL)) {
            reportItem.avL = "";
        }
        reportItem.avM = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.avM)) {
            reportItem.avM = "";
        }
        reportItem.avN = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.avN)) {
            reportItem.avN = "";
        }
        reportItem.avO = jsonObject.optInt(StringDecoder.decode(""));
        reportItem.avP = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.avP)) {
            reportItem.avP = "";
        }
        reportItem.avQ = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.avQ)) {
            reportItem.avQ = "";
        }
        // trace and the string fields after it get the same cleanup of the null text as sessionId.
        reportItem.trace = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.trace)) {
            reportItem.trace = "";
        }
        reportItem.avR = jsonObject.optInt(StringDecoder.decode(""));
        reportItem.avS = jsonObject.optInt(StringDecoder.decode(""));
        reportItem.sdkVersion = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.sdkVersion)) {
            reportItem.sdkVersion = "";
        }
        reportItem.avT = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.avT)) {
            reportItem.avT = "";
        }
        reportItem.VU = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.VU)) {
            reportItem.VU = "";
        }
        reportItem.VW = jsonObject.optInt(StringDecoder.decode(""));
        reportItem.avU = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.avV = jsonObject.optLong(StringDecoder.decode(""));
        // ard is read as a long. A missing key gives 0, which writeFields omits, so a zero value
        // survives a round trip.
        reportItem.ard = jsonObject.optLong(StringDecoder.decode(""));
        reportItem.Ix = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.Ix)) {
            reportItem.Ix = "";
        }
        // Last field read. Any field added to the item needs a matching read here and a matching
        // write at the same position in writeFields, under the same decoded key.
        reportItem.Iy = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.Iy)) {
            reportItem.Iy = "";
        }
    }

    /**
     * Copies the item into jsonObject and returns it, visiting the fields in the same order as
     * readFields and passing each the same kind of decoded key. Keys it skips are never removed. A
     * passed-in object that already holds a value under such a key keeps that old value, so a
     * non-null target can hold more than the item itself.
     */
    private static JSONObject writeFields(PlayerTypeReportItem reportItem, JSONObject jsonObject) {
        // A null target is replaced by a new object, so this method never returns null.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero longs are skipped because optLong in readFields turns a missing key back into 0, so
        // nothing is lost. For example, timestamp 0 writes no key and reads back as 0.
        if (reportItem.timestamp != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.timestamp);
        }
        // Null and empty strings are both skipped, and either one reads back as empty. A null
        // string field therefore becomes empty after a round trip.
        if (reportItem.sessionId != null && !reportItem.sessionId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.sessionId);
        }
        if (reportItem.IA != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.IA);
        }
        if (reportItem.auN != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.auN);
        }
        if (reportItem.actionType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.actionType);
        }
        if (reportItem.WA != null && !reportItem.WA.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.WA);
        }
        if (reportItem.llsid != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.llsid);
        }
        // The object fields are passed on even when null, and JsonUtils.putValue decides what a
        // null value does to the output.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.auO);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.auP);
        if (reportItem.posId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.posId);
        }
        // Int fields read with plain optInt are skipped at 0, for the same reason as the zero
        // longs.
        if (reportItem.contentType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.contentType);
        }
        if (reportItem.realShowType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.realShowType);
        }
        if (reportItem.photoId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.photoId);
        }
        if (reportItem.position != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.position);
        }
        if (reportItem.auQ != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.auQ);
        }
        if (reportItem.auR != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.auR);
        }
        if (reportItem.auS != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.auS);
        }
        if (reportItem.ZB != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.ZB);
        }
        if (reportItem.blockDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.blockDuration);
        }
        if (reportItem.auT != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.auT);
        }
        if (reportItem.auU != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.auU);
        }
        if (reportItem.auV != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.auV);
        }
        if (reportItem.auW != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.auW);
        }
        // Written even when 0. readFields falls back to a decoded default for this key, so if 0
        // were left out, reading back would give that default instead of 0. The same reason covers
        // avf, avg, errorCode, pageType and avu below.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.contentSourceType);
        if (reportItem.auX != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.auX);
        }
        if (reportItem.entryPageSource != null && !reportItem.entryPageSource.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.entryPageSource);
        }
        // The nested models are handed to putJsonModel rather than putValue. This pairs with the
        // parseJson calls in readFields for urlPackage, auY and avc.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(""), reportItem.urlPackage);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(""), reportItem.auY);
        if (reportItem.Ru != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.Ru);
        }
        if (reportItem.auZ != null && !reportItem.auZ.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.auZ);
        }
        // Arrays are passed as they are held. That includes null, which readFields stores when the
        // key was missing or was not an array.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.ava);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avb);
        // avc is serialised as a nested model, the counterpart of the new ReportCounts built in
        // readFields.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(""), reportItem.avc);
        if (reportItem.avd != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avd);
        }
        if (reportItem.ave != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.ave);
        }
        // avf is written unconditionally, for the fallback reason given at contentSourceType.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avf);
        if (reportItem.WB != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.WB);
        }
        // avg is written unconditionally for the same reason.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avg);
        if (reportItem.avh != null && !reportItem.avh.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avh);
        }
        if (reportItem.errorMsg != null && !reportItem.errorMsg.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.errorMsg);
        }
        // Written even at 0, so that a zero error code is not replaced by the read fallback.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.errorCode);
        if (reportItem.creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.creativeId);
        }
        if (reportItem.avk != null && !reportItem.avk.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avk);
        }
        // avl and avm, like auO and auP, are passed without a null check.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avl);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avm);
        if (reportItem.downloadDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.downloadDuration);
        }
        // pageType is always written because readFields reads it with its own decoded fallback.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.pageType);
        if (reportItem.avn != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avn);
        }
        if (reportItem.avo != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avo);
        }
        if (reportItem.avp != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avp);
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avr);
        // Only true is written, since false is what optBoolean returns for a missing key.
        if (reportItem.avs) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avs);
        }
        if (reportItem.avt != null && !reportItem.avt.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avt);
        }
        // avu is always written, for the same fallback reason as the other five fields listed at
        // contentSourceType.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avu);
        if (reportItem.clickTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.clickTime);
        }
        if (reportItem.avw != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avw);
        }
        if (reportItem.avx != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avx);
        }
        if (reportItem.avy != null && !reportItem.avy.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avy);
        }
        if (reportItem.avz != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avz);
        }
        if (reportItem.avA != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avA);
        }
        if (reportItem.avB != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avB);
        }
        if (reportItem.avC != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avC);
        }
        if (reportItem.avD != null && !reportItem.avD.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avD);
        }
        if (reportItem.Qs != null && !reportItem.Qs.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.Qs);
        }
        if (reportItem.Qz != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.Qz);
        }
        if (reportItem.QA != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.QA);
        }
        if (reportItem.avE != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avE);
        }
        // avF, and avI below, are always passed, like the other array fields.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avF);
        if (reportItem.Qy != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.Qy);
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avI);
        if (reportItem.avJ != null && !reportItem.avJ.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avJ);
        }
        if (reportItem.avK != null && !reportItem.avK.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avK);
        }
        if (reportItem.avL != null && !reportItem.avL.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avL);
        }
        if (reportItem.avM != null && !reportItem.avM.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avM);
        }
        if (reportItem.avN != null && !reportItem.avN.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avN);
        }
        if (reportItem.avO != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avO);
        }
        if (reportItem.avP != null && !reportItem.avP.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avP);
        }
        if (reportItem.avQ != null && !reportItem.avQ.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avQ);
        }
        // trace follows the usual string rule: skipped when null or empty, and restored as empty
        // by readFields.
        if (reportItem.trace != null && !reportItem.trace.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.trace);
        }
        if (reportItem.avR != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avR);
        }
        if (reportItem.avS != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avS);
        }
        if (reportItem.sdkVersion != null && !reportItem.sdkVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.sdkVersion);
        }
        if (reportItem.avT != null && !reportItem.avT.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avT);
        }
        if (reportItem.VU != null && !reportItem.VU.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.VU);
        }
        if (reportItem.VW != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.VW);
        }
        if (reportItem.avU != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avU);
        }
        if (reportItem.avV != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.avV);
        }
        // ard, like the other longs, is omitted at 0.
        if (reportItem.ard != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.ard);
        }
        if (reportItem.Ix != null && !reportItem.Ix.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.Ix);
        }
        // Last field written. It must stay aligned with the final read in readFields.
        if (reportItem.Iy != null && !reportItem.Iy.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.Iy);
        }
        // Returns the object it filled, which is the caller's own object when one was passed in.
        return jsonObject;
    }
}
