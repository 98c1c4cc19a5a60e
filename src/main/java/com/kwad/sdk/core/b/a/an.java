/*
 * Maps an AdTemplate, the top-level ad response record, to and from a JSON object. a() copies
 * every field from JSON, building fresh nested models (scene, player status, page info, status
 * info, precache config) and a fresh AdInfo list, each parsed by its own parseJson. b() writes
 * fields back but omits values equal to what a() would read for a missing key: zero numbers, false
 * flags and empty strings. A few fields whose read fallback is decoded rather than zero or false
 * are always written. Keys come from StringDecoder at each access.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads and writes {@link AdTemplate} from and to JSON; default values are skipped when writing. */
public final class an implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        // The cast precedes the null check, so a wrong model type fails even for a null json; a
        // null json leaves the template unchanged.
        AdTemplate adTemplate = (AdTemplate) jsonModel;
        if (json != null) {
            adTemplate.mOriginJString = json.optString(StringDecoder.decode(""));
            // Maps the "null" text that optString yields for a JSON null to an empty string; the
            // same step repeats for each string field below.
            if (JSONObject.NULL.toString().equals(adTemplate.mOriginJString)) {
                adTemplate.mOriginJString = "";
            }
            // Missing numbers read as 0 and missing flags as false, exactly the values b() skips,
            // so an omitted field round-trips to itself; for example posId 0 is not written and
            // optLong returns 0 on the way back.
            adTemplate.posId = json.optLong(StringDecoder.decode(""));
            adTemplate.adStyle = json.optInt(StringDecoder.decode(""));
            adTemplate.type = json.optInt(StringDecoder.decode(""));
            adTemplate.contentType = json.optInt(StringDecoder.decode(""));
            // The list is always replaced, so a missing or non-array value yields an empty list
            // rather than null or the previous entries.
            adTemplate.adInfoList = new ArrayList();
            JSONArray jsonArray = json.optJSONArray(StringDecoder.decode(""));
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    AdInfo adInfo = new AdInfo();
                    // optJSONObject returns null for a non-object element, and that null goes
                    // straight to parseJson; each element still adds one AdInfo, so list size
                    // matches array length.
                    adInfo.parseJson(jsonArray.optJSONObject(i));
                    adTemplate.adInfoList.add(adInfo);
                }
            }
            adTemplate.impAdExtra = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adTemplate.impAdExtra)) {
                adTemplate.impAdExtra = "";
            }
            adTemplate.llsid = json.optLong(StringDecoder.decode(""));
            adTemplate.mIsFromContent = json.optBoolean(StringDecoder.decode(""));
            adTemplate.extra = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adTemplate.extra)) {
                adTemplate.extra = "";
            }
            adTemplate.mUniqueId = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adTemplate.mUniqueId)) {
                adTemplate.mUniqueId = "";
            }
            adTemplate.mBidEcpm = json.optLong(StringDecoder.decode(""));
            // The scene is always a new SceneImpl, populated only from the nested object under its
            // key.
            adTemplate.mAdScene = new SceneImpl();
            adTemplate.mAdScene.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adTemplate.realShowType = json.optInt(StringDecoder.decode(""));
            adTemplate.mInitVoiceStatus = json.optInt(StringDecoder.decode(""));
            adTemplate.mMediaPlayerType = json.optInt(StringDecoder.decode(""));
            adTemplate.mVideoPlayerStatus = new VideoPlayerStatus();
            adTemplate.mVideoPlayerStatus.parseJson(json.optJSONObject(StringDecoder.decode("")));
            // Unlike the other numbers, these two timings fall back to a value parsed from decoded
            // text rather than to 0; the parse runs again on every call.
            adTemplate.mOutClickTimeParam = json.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
            adTemplate.mVisibleTimeParam = json.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
            adTemplate.mIsLeftSlipStatus = json.optInt(StringDecoder.decode(""));
            adTemplate.mPhotoResponseType = json.optInt(StringDecoder.decode(""));
            adTemplate.mPageInfo = new PageInfo();
            adTemplate.mPageInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            // new Boolean(String) is true only when the text equals "true" ignoring case, so this
            // decoded text sets the fallback for a missing key.
            adTemplate.mIsForceJumpLandingPage = json.optBoolean(StringDecoder.decode(""), new Boolean(StringDecoder.decode("")).booleanValue());
            adTemplate.mIsAudioEnable = json.optBoolean(StringDecoder.decode(""));
            adTemplate.mRewardVerifyCalled = json.optBoolean(StringDecoder.decode(""));
            adTemplate.isWebViewDownload = json.optBoolean(StringDecoder.decode(""));
            adTemplate.watched = json.optBoolean(StringDecoder.decode(""));
            adTemplate.converted = json.optBoolean(StringDecoder.decode(""));
            // fromCache uses the same decoded-fallback pattern, which is why b() writes it
            // unconditionally.
            adTemplate.fromCache = json.optBoolean(StringDecoder.decode(""), new Boolean(StringDecoder.decode("")).booleanValue());
            adTemplate.loadDataTime = json.optLong(StringDecoder.decode(""));
            adTemplate.showStartTime = json.optLong(StringDecoder.decode(""));
            adTemplate.notNetworkRequest = json.optBoolean(StringDecoder.decode(""));
            adTemplate.downloadDuration = json.optLong(StringDecoder.decode(""));
            adTemplate.adLoadTotalTime = json.optLong(StringDecoder.decode(""));
            adTemplate.adShowStartTimeStamp = json.optLong(StringDecoder.decode(""));
            // Status info and precache config are always rebuilt, like the other nested models, so
            // no earlier state survives a re-parse.
            adTemplate.mAdStatusInfo = new AdStatusInfo();
            adTemplate.mAdStatusInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adTemplate.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
            adTemplate.adVideoPreCacheConfig.parseJson(json.optJSONObject(StringDecoder.decode("")));
            adTemplate.isNativeRewardPreview = json.optBoolean(StringDecoder.decode(""));
            adTemplate.mInstallApkFromSDK = json.optBoolean(StringDecoder.decode(""));
            adTemplate.mInstallApkFormUser = json.optBoolean(StringDecoder.decode(""));
            adTemplate.mClickOpenAppStore = json.optBoolean(StringDecoder.decode(""));
        }
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        AdTemplate adTemplate = (AdTemplate) jsonModel;
        // A null json produces a new object; a supplied object is filled in place and returned, so
        // existing keys with matching names are overwritten.
        if (json == null) {
            json = new JSONObject();
        }
        if (!(adTemplate.mOriginJString == null || adTemplate.mOriginJString.equals(""))) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.mOriginJString);
        }
        if (adTemplate.posId != 0) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.posId);
        }
        if (adTemplate.adStyle != 0) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.adStyle);
        }
        if (adTemplate.type != 0) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.type);
        }
        if (adTemplate.contentType != 0) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.contentType);
        }
        // The AdInfo list is handed to putValue without a null or empty check, so it is written
        // even when it holds no entries.
        com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.adInfoList);
        if (!(adTemplate.impAdExtra == null || adTemplate.impAdExtra.equals(""))) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.impAdExtra);
        }
        if (adTemplate.llsid != 0) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.llsid);
        }
        // Flags are written only when true; a() reads a missing flag as false, giving the same
        // result.
        if (adTemplate.mIsFromContent) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.mIsFromContent);
        }
        if (!(adTemplate.extra == null || adTemplate.extra.equals(""))) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.extra);
        }
        if (!(adTemplate.mUniqueId == null || adTemplate.mUniqueId.equals(""))) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.mUniqueId);
        }
        if (adTemplate.mBidEcpm != 0) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.mBidEcpm);
        }
        // Nested models go to t.a unconditionally; unlike scalars they carry no default-skipping
        // rule here.
        com.kwad.sdk.utils.t.a(json, StringDecoder.decode(""), adTemplate.mAdScene);
        if (adTemplate.realShowType != 0) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.realShowType);
        }
        if (adTemplate.mInitVoiceStatus != 0) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.mInitVoiceStatus);
        }
        if (adTemplate.mMediaPlayerType != 0) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.mMediaPlayerType);
        }
        com.kwad.sdk.utils.t.a(json, StringDecoder.decode(""), adTemplate.mVideoPlayerStatus);
        // Written unconditionally: a() substitutes a decoded fallback for a missing key, so
        // omitting a 0 here could make it come back as that fallback instead of 0.
        com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.mOutClickTimeParam);
        com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.mVisibleTimeParam);
        if (adTemplate.mIsLeftSlipStatus != 0) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.mIsLeftSlipStatus);
        }
        if (adTemplate.mPhotoResponseType != 0) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.mPhotoResponseType);
        }
        com.kwad.sdk.utils.t.a(json, StringDecoder.decode(""), adTemplate.mPageInfo);
        // Same reasoning as the timing fields: a false value is kept explicitly because a missing
        // key would read back as the decoded fallback.
        com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.mIsForceJumpLandingPage);
        if (adTemplate.mIsAudioEnable) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.mIsAudioEnable);
        }
        if (adTemplate.mRewardVerifyCalled) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.mRewardVerifyCalled);
        }
        if (adTemplate.isWebViewDownload) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.isWebViewDownload);
        }
        if (adTemplate.watched) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.watched);
        }
        if (adTemplate.converted) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.converted);
        }
        // fromCache is always written for the same reason, since its read fallback is decoded
        // rather than false.
        com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.fromCache);
        if (adTemplate.loadDataTime != 0) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.loadDataTime);
        }
        if (adTemplate.showStartTime != 0) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.showStartTime);
        }
        if (adTemplate.notNetworkRequest) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.notNetworkRequest);
        }
        if (adTemplate.downloadDuration != 0) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.downloadDuration);
        }
        if (adTemplate.adLoadTotalTime != 0) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.adLoadTotalTime);
        }
        if (adTemplate.adShowStartTimeStamp != 0) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.adShowStartTimeStamp);
        }
        // These two nested models are the last object fields written; the remaining flags follow
        // the skip-when-false rule.
        com.kwad.sdk.utils.t.a(json, StringDecoder.decode(""), adTemplate.mAdStatusInfo);
        com.kwad.sdk.utils.t.a(json, StringDecoder.decode(""), adTemplate.adVideoPreCacheConfig);
        if (adTemplate.isNativeRewardPreview) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.isNativeRewardPreview);
        }
        if (adTemplate.mInstallApkFromSDK) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.mInstallApkFromSDK);
        }
        if (adTemplate.mInstallApkFormUser) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.mInstallApkFormUser);
        }
        if (adTemplate.mClickOpenAppStore) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTemplate.mClickOpenAppStore);
        }
        return json;
    }
}
