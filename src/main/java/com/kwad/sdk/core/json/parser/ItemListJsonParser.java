/*
 * Serialises a report batch as a JSON array of report items, and parses each element through
 * ReportItem's own parseJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.stats.ReportManager.ReportBatch;
import com.kwad.sdk.stats.ReportManager.ReportItem;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ItemListJsonParser implements JsonParser {
    private static void readItemList(ReportBatch reportBatch, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The list is replaced, not appended to. Previously held items are dropped whenever
        // non-null JSON arrives, even when the array key is missing and the result is empty.
        reportBatch.items = new ArrayList<>();
        JSONArray array = jsonObject.optJSONArray(StringDecoder.decode(""));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ReportItem reportItem = new ReportItem();
                // optJSONObject returns null for an element that is not an object, and that null
                // is passed on. Every index still adds one item, so the list length matches the
                // array length.
                reportItem.parseJson(array.optJSONObject(i));
                reportBatch.items.add(reportItem);
            }
        }
    }

    private static JSONObject writeItemList(ReportBatch reportBatch, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // items is written as is, with no empty check.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportBatch.items);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readItemList((ReportBatch) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeItemList((ReportBatch) jsonModel, jsonObject);
    }
}
