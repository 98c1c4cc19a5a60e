/*
 * Copies an ad record between an AdInfo model and a JSONObject, in both directions, through the
 * JsonParser interface. fillFromJson reads each field with org.json's opt getters, so absent or
 * mistyped keys give defaults instead of exceptions, and it hands nested objects to freshly
 * created sub-models. toJson writes the nested models back and adds scalar fields only when they
 * differ from their read default, so a default value is simply left out. Every key comes from
 * StringDecoder.decode, and reading and writing must use the same key for each field for a round
 * trip to keep its data.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdInfoConverter implements JsonParser {
    @Override
    public final void fillFromJson(JsonModel jsonmodel, JSONObject jsonobject) {
        // The cast throws ClassCastException if this converter is given any model other than
        // AdInfo.
        parseAdInfo((AdInfo)jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return buildAdInfoJson((AdInfo)jsonmodel, jsonobject);
    }

    /**
     * A null source returns at once and leaves every field of the model as it was. Otherwise each
     * field is overwritten in the order shown, and nested models are replaced, not merged.
     */
    private static void parseAdInfo(AdInfo adinfo, JSONObject jsonobject) {
        if(jsonobject == null) {
            return;
        }
        // Each nested model is created before its parseJson call, even when the key is absent or
        // not an object (optJSONObject then yields null), so these fields are non-null after any
        // non-null parse.
        adinfo.adBaseInfo = new com.kwad.sdk.core.response.model.AdInfo.AdBaseInfo();
        adinfo.adBaseInfo.parseJson(jsonobject.optJSONObject((StringDecoder.decode(""))));
        adinfo.advertiserInfo = new com.kwad.sdk.core.response.model.AdInfo.AdvertiserInfo();
        adinfo.advertiserInfo.parseJson(jsonobject.optJSONObject((StringDecoder.decode(""))));
        adinfo.adConversionInfo = new com.kwad.sdk.core.response.model.AdInfo.AdConversionInfo();
        adinfo.adConversionInfo.parseJson(jsonobject.optJSONObject((StringDecoder.decode(""))));
        adinfo.adMaterialInfo = new com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo();
        adinfo.adMaterialInfo.parseJson(jsonobject.optJSONObject((StringDecoder.decode(""))));
        // A new list is built on every parse, so parsing twice replaces the tracking entries
        // rather than adding to them. When the array is absent the list stays empty, never null.
        adinfo.adTrackInfoList = (new ArrayList());
        JSONArray jsonarray = jsonobject.optJSONArray((StringDecoder.decode("")));
        if(jsonarray != null) {
            for(int i = 0; i < jsonarray.length(); i++) {
                com.kwad.sdk.core.response.model.AdInfo.AdTrackInfo adtrackinfo = new com.kwad.sdk.core.response.model.AdInfo.AdTrackInfo();
                // optJSONObject(i) gives null for an element that is not an object, and that
                // element still becomes an AdTrackInfo in the list, so the list length always
                // matches the array length.
                adtrackinfo.parseJson(jsonarray.optJSONObject(i));
                ((List) adinfo.adTrackInfoList).add(((Object) (adtrackinfo)));
            }

        }
        adinfo.downloadSafeInfo = new com.kwad.sdk.core.response.model.AdInfo.DownloadSafeInfo();
        adinfo.downloadSafeInfo.parseJson(jsonobject.optJSONObject((StringDecoder.decode(""))));
        adinfo.unDownloadConf = new com.kwad.sdk.core.response.model.AdInfo.UnDownloadConf();
        adinfo.unDownloadConf.parseJson(jsonobject.optJSONObject((StringDecoder.decode(""))));
        // optInt and optLong return 0 for a missing or non-numeric key, which is the same default
        // that toJson leaves out when writing.
        adinfo.status = jsonobject.optInt((StringDecoder.decode("")));
        adinfo.progress = jsonobject.optInt((StringDecoder.decode("")));
        adinfo.soFarBytes = jsonobject.optLong((StringDecoder.decode("")));
        adinfo.totalBytes = jsonobject.optLong((StringDecoder.decode("")));
        adinfo.downloadFilePath = jsonobject.optString((StringDecoder.decode("")));
        // org.json's optString returns the text "null" for a JSON null, and this maps it to an
        // empty string; a real string "null" is also turned into "". The same check follows every
        // optString in this method.
        if(JSONObject.NULL.toString().equals(adinfo.downloadFilePath)) {
            adinfo.downloadFilePath = "";
        }
        adinfo.downloadId = jsonobject.optString((StringDecoder.decode("")));
        if(JSONObject.NULL.toString().equals(adinfo.downloadId)) {
            adinfo.downloadId = "";
        }
        adinfo.mStartDownloadTime = jsonobject.optLong((StringDecoder.decode("")));
        adinfo.adPreloadInfo = new com.kwad.sdk.core.response.model.AdInfo.AdPreloadInfo();
        adinfo.adPreloadInfo.parseJson(jsonobject.optJSONObject((StringDecoder.decode(""))));
        adinfo.adSplashInfo = new com.kwad.sdk.core.response.model.AdInfo.AdSplashInfo();
        adinfo.adSplashInfo.parseJson(jsonobject.optJSONObject((StringDecoder.decode(""))));
        adinfo.adStyleInfo = new AdStyleInfo();
        adinfo.adStyleInfo.parseJson(jsonobject.optJSONObject((StringDecoder.decode(""))));
        adinfo.adStyleInfo2 = new AdStyleInfo();
        adinfo.adStyleInfo2.parseJson(jsonobject.optJSONObject((StringDecoder.decode(""))));
        adinfo.adAggregateInfo = new com.kwad.sdk.core.response.model.AdInfo.AdAggregateInfo();
        adinfo.adAggregateInfo.parseJson(jsonobject.optJSONObject((StringDecoder.decode(""))));
        adinfo.adRewardInfo = new com.kwad.sdk.core.response.model.AdInfo.AdRewardInfo();
        adinfo.adRewardInfo.parseJson(jsonobject.optJSONObject((StringDecoder.decode(""))));
        adinfo.serverExt = jsonobject.optString((StringDecoder.decode("")));
        if(JSONObject.NULL.toString().equals(adinfo.serverExt)) {
            adinfo.serverExt = "";
        }
        adinfo.adStyleConfInfo = new com.kwad.sdk.core.response.model.AdInfo.AdStyleConfInfo();
        adinfo.adStyleConfInfo.parseJson(jsonobject.optJSONObject((StringDecoder.decode(""))));
        adinfo.fullScreenVideoInfo = new com.kwad.sdk.core.response.model.AdInfo.FullScreenVideoInfo();
        adinfo.fullScreenVideoInfo.parseJson(jsonobject.optJSONObject((StringDecoder.decode(""))));
        adinfo.adFeedInfo = new com.kwad.sdk.core.response.model.AdInfo.AdFeedInfo();
        adinfo.adFeedInfo.parseJson(jsonobject.optJSONObject((StringDecoder.decode(""))));
        adinfo.adInsertScreenInfo = new com.kwad.sdk.core.response.model.AdInfo.AdInsertScreenInfo();
        adinfo.adInsertScreenInfo.parseJson(jsonobject.optJSONObject((StringDecoder.decode(""))));
        adinfo.adProductInfo = new AdProductInfo();
        adinfo.adProductInfo.parseJson(jsonobject.optJSONObject((StringDecoder.decode(""))));
        adinfo.ocpcActionType = jsonobject.optInt((StringDecoder.decode("")));
        adinfo.adMatrixInfo = new AdMatrixInfo();
        adinfo.adMatrixInfo.parseJson(jsonobject.optJSONObject((StringDecoder.decode(""))));
        adinfo.trace = jsonobject.optString((StringDecoder.decode("")));
        if(JSONObject.NULL.toString().equals(adinfo.trace)) {
            adinfo.trace = "";
        }
    }

    /**
     * When the target is null a new JSONObject is created; otherwise the fields are added to the
     * caller's object, overwriting keys that are already there, and that same object is returned.
     */
    private static JSONObject buildAdInfoJson(AdInfo adinfo, JSONObject jsonobject) {
        if(jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Nested models and the track list are written with no default check, unlike the scalar
        // fields below.
        JsonUtils.putModel(jsonobject, (StringDecoder.decode("")), adinfo.adBaseInfo);
        JsonUtils.putModel(jsonobject, (StringDecoder.decode("")), adinfo.advertiserInfo);
        JsonUtils.putModel(jsonobject, (StringDecoder.decode("")), adinfo.adConversionInfo);
        JsonUtils.putModel(jsonobject, (StringDecoder.decode("")), adinfo.adMaterialInfo);
        JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinfo.adTrackInfoList);
        JsonUtils.putModel(jsonobject, (StringDecoder.decode("")), adinfo.downloadSafeInfo);
        JsonUtils.putModel(jsonobject, (StringDecoder.decode("")), adinfo.unDownloadConf);
        // A zero status is skipped because fillFromJson reads a missing key back as 0; for
        // example, status 0 gives no key and parses back to 0, while status 3 is written and read
        // back as 3.
        if(adinfo.status != 0) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinfo.status);
        }
        if(adinfo.progress != 0) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinfo.progress);
        }
        if(adinfo.soFarBytes != 0L) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinfo.soFarBytes);
        }
        if(adinfo.totalBytes != 0L) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinfo.totalBytes);
        }
        // Null and empty strings are both left out, and either one is read back as "", so a null
        // field becomes "" after a round trip.
        if(adinfo.downloadFilePath != null && !adinfo.downloadFilePath.equals("")) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinfo.downloadFilePath);
        }
        if(adinfo.downloadId != null && !adinfo.downloadId.equals("")) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinfo.downloadId);
        }
        if(adinfo.mStartDownloadTime != 0L) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinfo.mStartDownloadTime);
        }
        JsonUtils.putModel(jsonobject, (StringDecoder.decode("")), adinfo.adPreloadInfo);
        JsonUtils.putModel(jsonobject, (StringDecoder.decode("")), adinfo.adSplashInfo);
        JsonUtils.putModel(jsonobject, (StringDecoder.decode("")), adinfo.adStyleInfo);
        JsonUtils.putModel(jsonobject, (StringDecoder.decode("")), adinfo.adStyleInfo2);
        JsonUtils.putModel(jsonobject, (StringDecoder.decode("")), adinfo.adAggregateInfo);
        JsonUtils.putModel(jsonobject, (StringDecoder.decode("")), adinfo.adRewardInfo);
        if(adinfo.serverExt != null && !adinfo.serverExt.equals("")) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinfo.serverExt);
        }
        JsonUtils.putModel(jsonobject, (StringDecoder.decode("")), adinfo.adStyleConfInfo);
        JsonUtils.putModel(jsonobject, (StringDecoder.decode("")), adinfo.fullScreenVideoInfo);
        JsonUtils.putModel(jsonobject, (StringDecoder.decode("")), adinfo.adFeedInfo);
        JsonUtils.putModel(jsonobject, (StringDecoder.decode("")), adinfo.adInsertScreenInfo);
        JsonUtils.putModel(jsonobject, (StringDecoder.decode("")), adinfo.adProductInfo);
        if(adinfo.ocpcActionType != 0) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinfo.ocpcActionType);
        }
        JsonUtils.putModel(jsonobject, (StringDecoder.decode("")), adinfo.adMatrixInfo);
        if(adinfo.trace != null && !adinfo.trace.equals("")) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinfo.trace);
        }
        // The returned object is the one passed in whenever that was non-null, so callers can
        // chain several converters into one JSONObject.
        return jsonobject;
    }
}
