package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;

import java.util.List;

@KsJson
public class AdTemplate extends com.kwad.sdk.core.response.a.a {
    public String mOriginJString;
    public long posId;
    public int adStyle, type, contentType;
    public List<AdInfo> adInfoList;
    public String impAdExtra;
    public long llsid;
    public boolean mIsFromContent;
    public String extra, mUniqueId;
    public long mBidEcpm;
    public com.kwad.sdk.internal.api.SceneImpl mAdScene;
    public int realShowType, mInitVoiceStatus, mMediaPlayerType;
    public VideoPlayerStatus mVideoPlayerStatus;
    public long mOutClickTimeParam, mVisibleTimeParam;
    public int mIsLeftSlipStatus, mPhotoResponseType;
    public PageInfo mPageInfo;
    public boolean mIsForceJumpLandingPage, mIsAudioEnable, mRewardVerifyCalled, isWebViewDownload, watched, converted, fromCache;
    public long loadDataTime, showStartTime;
    public boolean notNetworkRequest;
    public long downloadDuration, adLoadTotalTime, adShowStartTimeStamp;
    public AdStatusInfo mAdStatusInfo;
    public AdVideoPreCacheConfig adVideoPreCacheConfig;
    public boolean isNativeRewardPreview, mInstallApkFromSDK, mInstallApkFormUser, mClickOpenAppStore;
    public String installFrom;

    public String getUniqueId() {
        return mUniqueId;
    }

    public void setDownloadSize(long downloadSize) {
        statusInfo().downloadSize = downloadSize;
    }

    public void setDownloadType(int downloadType) {
        statusInfo().downloadType = downloadType;
    }

    private AdStatusInfo statusInfo() {
        if (mAdStatusInfo == null) {
            mAdStatusInfo = new AdStatusInfo();
        }
        return mAdStatusInfo;
    }
}
