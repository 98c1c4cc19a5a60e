/*
 * Converts a report item (the SDK version, three counters, and the category, action and label
 * strings) to and from JSON. The strings follow the empty-for-null rule on read and the
 * skip-if-empty rule on write. The three long counters are always written, and they are read back
 * with a fallback parsed from a decoded string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.stats.ReportManager.ReportItem;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class SdkVersionJsonParser implements JsonParser {
    private static void readSdkVersionInfo(ReportItem reportItem, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        reportItem.sdkVersion = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.sdkVersion)) {
            reportItem.sdkVersion = "";
        }
        // The fallback is rebuilt on every read by passing a decoded string to the Long
        // constructor, which throws NumberFormatException if that text is not a valid long.
        // optLong uses it only when the key is missing or not numeric.
        reportItem.totalCount = jsonObject.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
        // increment and rawDelta use the same fallback scheme as totalCount.
        reportItem.increment = jsonObject.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
        reportItem.rawDelta = jsonObject.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
        reportItem.category = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.category)) {
            reportItem.category = "";
        }
        reportItem.action = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.action)) {
            reportItem.action = "";
        }
        reportItem.label = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportItem.label)) {
            reportItem.label = "";
        }
    }

    /**
     * Strings are skipped when null or empty, so an item whose category is "" produces no category
     * key.
     */
    private static JSONObject writeSdkVersionInfo(ReportItem reportItem, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (reportItem.sdkVersion != null && !reportItem.sdkVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.sdkVersion);
        }
        // The counters are written even when zero, since the reader's fallback for a missing key
        // is not necessarily 0.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.totalCount);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.increment);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.rawDelta);
        if (reportItem.category != null && !reportItem.category.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.category);
        }
        if (reportItem.action != null && !reportItem.action.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.action);
        }
        if (reportItem.label != null && !reportItem.label.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportItem.label);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readSdkVersionInfo((ReportItem) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeSdkVersionInfo((ReportItem) jsonModel, jsonObject);
    }
}
