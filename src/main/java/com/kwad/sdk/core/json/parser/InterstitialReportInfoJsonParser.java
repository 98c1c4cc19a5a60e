/*
 * Converts an InterstitialReportInfo to and from a JSONObject field by field. Its fields hold
 * status and type codes, timings, render and download details, creative and video data, A/B
 * parameters and click or callback codes. parseJson casts the model and overwrites every field
 * from its key. For the two string fields it maps the JSON null form to "". toJson writes each
 * field only when it is non-zero or non-empty. Any field left at its default is missing from the
 * output and reads back unchanged. Field order in both methods is the same, which keeps the paired
 * keys easy to match when adding a field.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class InterstitialReportInfoJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseInterstitialReportInfo((InterstitialReportInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildInterstitialReportInfoJson((InterstitialReportInfo) jsonModel, jsonObject);
    }

    /**
     * A null object leaves the report untouched. Otherwise every field is replaced, so keys
     * missing from a partial object reset their fields to 0 or "" instead of keeping earlier
     * values.
     */
    private static void parseInterstitialReportInfo(InterstitialReportInfo interstitialReportInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The code fields (status, type, render, material and download types) are ints; a value
        // such as 2.0 in the JSON is read as 2.
        interstitialReportInfo.status = jsonObject.optInt(StringDecoder.a(""));
        interstitialReportInfo.type = jsonObject.optInt(StringDecoder.a(""));
        // Duration, size and id fields are read with optLong, so values beyond the int range
        // survive; a string such as "1500" is coerced to 1500.
        interstitialReportInfo.loadDataTime = jsonObject.optLong(StringDecoder.a(""));
        interstitialReportInfo.renderDuration = jsonObject.optLong(StringDecoder.a(""));
        interstitialReportInfo.renderType = jsonObject.optInt(StringDecoder.a(""));
        interstitialReportInfo.expectedRenderType = jsonObject.optInt(StringDecoder.a(""));
        interstitialReportInfo.materialType = jsonObject.optInt(StringDecoder.a(""));
        interstitialReportInfo.downloadDuration = jsonObject.optLong(StringDecoder.a(""));
        interstitialReportInfo.downloadType = jsonObject.optInt(StringDecoder.a(""));
        interstitialReportInfo.downloadSize = jsonObject.optLong(StringDecoder.a(""));
        interstitialReportInfo.creativeId = jsonObject.optLong(StringDecoder.a(""));
        // The video URL arrives as text; an absent key gives "".
        interstitialReportInfo.videoUrl = jsonObject.optString(StringDecoder.a(""));
        // optString yields the text "null" for a JSON null, so this check, and its twin for
        // abParams, stores "" instead of that text.
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.videoUrl)) {
            interstitialReportInfo.videoUrl = "";
        }
        interstitialReportInfo.videoDuration = jsonObject.optLong(StringDecoder.a(""));
        interstitialReportInfo.playStartedDuration = jsonObject.optLong(StringDecoder.a(""));
        // The A/B parameters are kept as one opaque string and are not parsed further here.
        interstitialReportInfo.abParams = jsonObject.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.abParams)) {
            interstitialReportInfo.abParams = "";
        }
        // The action, callback, click-scene and item-click codes are longs here, unlike the
        // int-typed codes above, so they must be written back through the long overload.
        interstitialReportInfo.actionType = jsonObject.optLong(StringDecoder.a(""));
        interstitialReportInfo.callbackType = jsonObject.optLong(StringDecoder.a(""));
        interstitialReportInfo.clickSceneType = jsonObject.optLong(StringDecoder.a(""));
        interstitialReportInfo.itemClickType = jsonObject.optLong(StringDecoder.a(""));
    }

    /**
     * Writes into the passed object when given, else a new one, and returns it; any key already
     * present in a passed object is overwritten by a non-default field.
     */
    private static JSONObject buildInterstitialReportInfoJson(InterstitialReportInfo interstitialReportInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The same zero check repeats for every numeric field. A report with only status 1 and
        // creativeId 42 set produces an object with just those two keys.
        if (interstitialReportInfo.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), interstitialReportInfo.status);
        }
        if (interstitialReportInfo.type != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), interstitialReportInfo.type);
        }
        if (interstitialReportInfo.loadDataTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), interstitialReportInfo.loadDataTime);
        }
        if (interstitialReportInfo.renderDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), interstitialReportInfo.renderDuration);
        }
        if (interstitialReportInfo.renderType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), interstitialReportInfo.renderType);
        }
        if (interstitialReportInfo.expectedRenderType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), interstitialReportInfo.expectedRenderType);
        }
        if (interstitialReportInfo.materialType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), interstitialReportInfo.materialType);
        }
        if (interstitialReportInfo.downloadDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), interstitialReportInfo.downloadDuration);
        }
        if (interstitialReportInfo.downloadType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), interstitialReportInfo.downloadType);
        }
        if (interstitialReportInfo.downloadSize != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), interstitialReportInfo.downloadSize);
        }
        if (interstitialReportInfo.creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), interstitialReportInfo.creativeId);
        }
        // A null or empty URL is left out; given the parse mapping above, a JSON null URL also
        // ends up left out after a round trip.
        if (interstitialReportInfo.videoUrl != null && !interstitialReportInfo.videoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), interstitialReportInfo.videoUrl);
        }
        if (interstitialReportInfo.videoDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), interstitialReportInfo.videoDuration);
        }
        if (interstitialReportInfo.playStartedDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), interstitialReportInfo.playStartedDuration);
        }
        // Same null/empty rule as the URL: an unset A/B string adds no key.
        if (interstitialReportInfo.abParams != null && !interstitialReportInfo.abParams.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), interstitialReportInfo.abParams);
        }
        if (interstitialReportInfo.actionType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), interstitialReportInfo.actionType);
        }
        if (interstitialReportInfo.callbackType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), interstitialReportInfo.callbackType);
        }
        if (interstitialReportInfo.clickSceneType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), interstitialReportInfo.clickSceneType);
        }
        if (interstitialReportInfo.itemClickType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), interstitialReportInfo.itemClickType);
        }
        // Returned even when no field qualified, in which case it is the input object, or a new
        // empty one.
        return jsonObject;
    }

}
