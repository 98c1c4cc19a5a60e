/*
 * Converts an AdStyleInfo to and from a JSON object: a() fills the model from JSON, and b() writes
 * the model's fields into JSON. Five nested sections are delegated to their own parseJson on read
 * and to t.a on write. The playable text and the slide flag are handled directly. Every key is
 * produced by StringDecoder at each access, so a() and b() must decode the same keys for a value
 * written by one to be read by the other.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

/** Reads and writes {@link AdStyleInfo} from and to JSON. */
public final class am implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        // The cast runs before the null check, so a model of any other b_2 type fails with
        // ClassCastException even when json is null; a null json otherwise leaves every field
        // untouched.
        AdStyleInfo adStyleInfo = (AdStyleInfo) jsonModel;
        if (json != null) {
            // Each section gets a fresh instance before parsing, even when its key is absent, so
            // values from an earlier parse never carry over.
            adStyleInfo.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
            adStyleInfo.playDetailInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adStyleInfo.playEndInfo = new AdStyleInfo.PlayEndInfo();
            adStyleInfo.playEndInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adStyleInfo.feedAdInfo = new AdStyleInfo.FeedAdInfo();
            adStyleInfo.feedAdInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adStyleInfo.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
            adStyleInfo.adBrowseInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adStyleInfo.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
            adStyleInfo.extraDisplayInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adStyleInfo.playableExtraData = json.optString(StringDecoder.decode(""));
            // optString returns the text "null" for a JSON null, and that text is stored as an
            // empty string, as is a literal "null" string.
            if (JSONObject.NULL.toString().equals(adStyleInfo.playableExtraData)) {
                adStyleInfo.playableExtraData = "";
            }
            adStyleInfo.slideClick = json.optBoolean(StringDecoder.decode(""));
        }
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        AdStyleInfo adStyleInfo = (AdStyleInfo) jsonModel;
        // With no target a new object is built; otherwise entries are added to the caller's
        // object, and that same object is returned.
        if (json == null) {
            json = new JSONObject();
        }
        com.kwad.sdk.utils.t.a(json, StringDecoder.decode(""), adStyleInfo.playDetailInfo);
        com.kwad.sdk.utils.t.a(json, StringDecoder.decode(""), adStyleInfo.playEndInfo);
        com.kwad.sdk.utils.t.a(json, StringDecoder.decode(""), adStyleInfo.feedAdInfo);
        com.kwad.sdk.utils.t.a(json, StringDecoder.decode(""), adStyleInfo.adBrowseInfo);
        com.kwad.sdk.utils.t.a(json, StringDecoder.decode(""), adStyleInfo.extraDisplayInfo);
        // Empty text and a false flag are omitted, and reading them back gives the same values,
        // because optString defaults to "" and optBoolean to false.
        if (!(adStyleInfo.playableExtraData == null || adStyleInfo.playableExtraData.equals(""))) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adStyleInfo.playableExtraData);
        }
        if (adStyleInfo.slideClick) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adStyleInfo.slideClick);
        }
        return json;
    }
}
