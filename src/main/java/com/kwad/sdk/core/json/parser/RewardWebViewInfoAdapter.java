/*
 * Copies the eight fields of a RewardWebViewInfo to and from a JSONObject. parseJson and toJson
 * only cast the model and hand it to readFields and writeFields, which fetch each key from
 * StringDecoder.decode at the point of use. Reading sets every field from whatever the object
 * holds, with missing values becoming 0 or "". Writing leaves out fields at those same defaults,
 * so a written object reads back to the same model.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

// JSON parser for com.kwad.components.ad.reward.monitor.RewardWebViewInfo.
public final class RewardWebViewInfoAdapter implements JsonParser {

    /**
     * The cast means a model of any other type fails with ClassCastException before any field is
     * touched.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        RewardWebViewInfoAdapter.readFields((RewardWebViewInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return RewardWebViewInfoAdapter.writeFields((RewardWebViewInfo) model, json);
    }

    /**
     * A null json returns at once and leaves every field of the model as it was; otherwise each
     * field is overwritten, even when its key is absent.
     */
    private static void readFields(RewardWebViewInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        String key;
        key = StringDecoder.decode("");
        model.event = json.optString(key);
        // org.json's optString yields the text "null" for a JSON null value; this maps it to "" so
        // the field ends up the same as for a missing key, though a real string "null" is also
        // turned into "".
        if (JSONObject.NULL.toString().equals(model.event)) {
            model.event = "";
        }
        key = StringDecoder.decode("");
        model.status = json.optInt(key);
        key = StringDecoder.decode("");
        model.url = json.optString(key);
        if (JSONObject.NULL.toString().equals(model.url)) {
            model.url = "";
        }
        key = StringDecoder.decode("");
        model.source = json.optString(key);
        if (JSONObject.NULL.toString().equals(model.source)) {
            model.source = "";
        }
        key = StringDecoder.decode("");
        model.sceneId = json.optString(key);
        if (JSONObject.NULL.toString().equals(model.sceneId)) {
            model.sceneId = "";
        }
        key = StringDecoder.decode("");
        model.pageType = json.optString(key);
        if (JSONObject.NULL.toString().equals(model.pageType)) {
            model.pageType = "";
        }
        key = StringDecoder.decode("");
        // optLong and optInt give 0 when the key is missing or the value cannot be read as a
        // number.
        model.durationMs = json.optLong(key);
        key = StringDecoder.decode("");
        model.timeType = json.optInt(key);
    }

    /**
     * Fields are added to the caller's object when one is given, so keys already in it stay; a new
     * object is made only for null.
     */
    private static JSONObject writeFields(RewardWebViewInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null or "" strings and 0 numbers are skipped: readFields already turns a missing key
        // into those values, so nothing is lost on a round trip, e.g. status 0 is omitted and
        // reads back as 0.
        if (model.event != null && !model.event.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.event);
        }
        if (model.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.status);
        }
        if (model.url != null && !model.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.url);
        }
        if (model.source != null && !model.source.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.source);
        }
        if (model.sceneId != null && !model.sceneId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.sceneId);
        }
        if (model.pageType != null && !model.pageType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.pageType);
        }
        if (model.durationMs != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.durationMs);
        }
        if (model.timeType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.timeType);
        }
        return json;
    }
}
