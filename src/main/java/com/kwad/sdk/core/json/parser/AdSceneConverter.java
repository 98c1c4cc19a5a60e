/*
 * Converts an AdSceneInfo to and from a JSONObject, and hands each entry of its list to
 * ApkPackageInfo.parseJson. parseJson and toJson only cast the model and forward it to private
 * static helpers, so any other JsonModel type throws a ClassCastException. Decoding fills the
 * model in place, and encoding writes into the caller's object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.scene.apkinfo.AdSceneInfo;
import com.kwad.sdk.apkinfo.ApkPackageInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdSceneConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        decodeFields((AdSceneInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return encodeFields((AdSceneInfo) model, json);
    }

    private static void decodeFields(AdSceneInfo adSceneInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adSceneInfo.sceneId = json.optString(StringDecoder.decode(""));
        // optString yields "null" for a JSON null; keep an empty string instead
        if (JSONObject.NULL.toString().equals(adSceneInfo.sceneId)) {
            adSceneInfo.sceneId = "";
        }
        // The list is replaced before reading, so entries from an earlier parse never remain, and
        // a missing array leaves an empty list rather than null.
        adSceneInfo.items = new ArrayList<>();
        JSONArray itemsArray = json.optJSONArray(StringDecoder.decode(""));
        if (itemsArray != null) {
            for (int i = 0; i < itemsArray.length(); i++) {
                ApkPackageInfo mApkPackageInfo = new ApkPackageInfo();
                // optJSONObject returns null for an entry that is not an object, but an
                // ApkPackageInfo is still created and added for it, so the list length always
                // equals the array length.
                mApkPackageInfo.parseJson(itemsArray.optJSONObject(i));
                adSceneInfo.items.add(mApkPackageInfo);
            }
        }
    }

    private static JSONObject encodeFields(AdSceneInfo adSceneInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // An empty sceneId is skipped, which mirrors decoding, where a missing key reads back as
        // "".
        if (adSceneInfo.sceneId != null && !adSceneInfo.sceneId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adSceneInfo.sceneId);
        }
        // Unlike sceneId, items is passed to putValue every time, with no check for null or empty.
        JsonUtils.putValue(json, StringDecoder.decode(""), adSceneInfo.items);
        return json;
    }
}
