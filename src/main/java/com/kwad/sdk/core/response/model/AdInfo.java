package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;

import java.util.List;

@KsJson
public class AdInfo extends ResponseModel {
    public AdInfo.AdBaseInfo adBaseInfo;
    public AdInfo.AdvertiserInfo advertiserInfo;
    public AdInfo.AdConversionInfo adConversionInfo;
    public AdInfo.AdMaterialInfo adMaterialInfo;
    public List<AdInfo.AdTrackInfo> adTrackInfoList;
    public AdInfo.DownloadSafeInfo downloadSafeInfo;
    public AdInfo.UnDownloadConf unDownloadConf;
    public int status, progress;
    public long soFarBytes, totalBytes;
    public String downloadFilePath, downloadId;
    public long mStartDownloadTime;
    public AdInfo.AdPreloadInfo adPreloadInfo;
    public AdInfo.AdSplashInfo adSplashInfo;
    public AdStyleInfo adStyleInfo, adStyleInfo2;
    public AdInfo.AdAggregateInfo adAggregateInfo;
    public AdInfo.AdRewardInfo adRewardInfo;
    public String serverExt;
    public AdInfo.AdStyleConfInfo adStyleConfInfo;
    public AdInfo.FullScreenVideoInfo fullScreenVideoInfo;
    public AdInfo.AdFeedInfo adFeedInfo;
    public AdInfo.AdInsertScreenInfo adInsertScreenInfo;
    public AdProductInfo adProductInfo;
    public int ocpcActionType;
    public AdMatrixInfo adMatrixInfo;
    public String trace;

    @KsJson
    public static class AdAggregateInfo extends ResponseModel {
        public int aggregateAdType;
        public String upperTab, hotTagUrl;
    }

    @KsJson
    public static class AdBaseInfo extends com.kwad.sdk.core.response.a.a {
        public long creativeId;
        public int adSourceType;
        public String liveStreamId;
        public int universeLiveType;
        public long viewCount;
        public String sdkExtraData, adDescription, installAppLabel, openAppLabel, adMarkIcon, adGrayMarkIcon, adSourceDescription;
        public int adOperationType;
        public String adActionDescription, adActionBarColor;
        public int adShowDuration;
        public String appName, appIconUrl, appPackageName;
        public int appScore;
        public String appDownloadCountDesc, appCategory, appVersion, corporationName;
        public long packageSize;
        public List<String> appImageUrl;
        public AdInfo.MaterialSize appImageSize;
        public String appDescription;
        public int enableSkipAd, adCacheSwitch;
        public long adCacheSecond;
        public int adCacheStrategy, adCacheSize, skipSecond, ecpm;
        public String videoPlayedNS, videoPlayedNSConfig, productName;
        public ABParams mABParams = new ABParams();
        public String showUrl, clickUrl, convUrl;
        public int adAttributeType;
        public AdInfo.H5Config apiExpParam;
        public int taskType, campaignType, itemType, industryFirstLevelId;
        public boolean extraClickReward, enableClientProofreadTime;
    }

    @KsJson
    public static class AdConversionInfo extends ResponseModel {
        public String h5Url;
        public int h5Type;
        public String deeplinkUrl;
        public List<AdInfo.AdConversionInfo.DeeplinkItemInfo> deeplinkConf;
        public String deeplinkExtra, appDownloadUrl, marketUrl;
        public int supportThirdDownload, retryH5TimeStep;
        public String playableUrl;
        public AdInfo.PlayableStyleInfo playableStyleInfo;
        public AdInfo.SmallAppJumpInfo smallAppJumpInfo;
        public int webUriSourceType;
        public String callbackUrl, callbackUrlInfo;
        public boolean blockCallbackIfSpam, needDeeplinkReplaceAdapta;
        public int h5DeeplinkLimitedTimeMs, playableDeeplinkLimitedTimeMs;
        public boolean isSupportKeepPlaying;
        public long keepPlayingBackOffTime;

        @KsJson
        public static class DeeplinkItemInfo extends ResponseModel {
            public List<Integer> sceneConf, areaConf;
            public String url;
        }
    }

    @KsJson
    public static class AdFeedInfo extends ResponseModel {
        public int videoSoundType, videoAutoPlayType;
    }

    @KsJson
    public static class AdInsertScreenInfo extends ResponseModel {
        public boolean cycleAggregateSwitch;
        public int cycleAggregateDailyShowCount, cycleAggregateStyle, cycleAggregateInterval, autoCloseTime, retainWindowStyle;
        public String retainWindowText;
        public int retainWindowBasedAdShowCount, retainWindowDailyShowCount;
    }

    @KsJson
    public static class AdMaterialInfo extends ResponseModel {
        public int materialType;
        public boolean videoVoice;
        public List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList;

        @KsJson
        public static class MaterialFeature extends ResponseModel {
            public int featureType;
            public String materialUrl;
            public long photoId;
            public String coverUrl;
            public int videoDuration;
            public String firstFrame, blurBackgroundUrl, webpCoverUrl;
            public int videoWidth, videoHeight;
            public long likeCount, commentCount;
            public int source;
            public String ruleId;
        }
    }

    @KsJson
    public static class AdPreloadInfo extends ResponseModel {
        public String preloadId;
        public int preloadType;
        public String preloadTips;
        public int validityPeriod;
    }

    @KsJson
    public static class AdRewardInfo extends ResponseModel {
        public int skipShowTime, rewardTime, showLandingPage;
        public boolean rewardVideoEndCardSwitch, recommendAggregateSwitch;
        public AdInfo.CallBackStrategyInfo callBackStrategyInfo;
    }

    @KsJson
    public static class AdShowVideoH5Info extends ResponseModel {
        public int showPageType;
        public boolean videoAutoLoopAtH5, videoMutedAtH5, videoClickAtH5;
    }

    @KsJson
    public static class AdSplashInfo extends ResponseModel {
        public int logoPosition, mute, skipType;
        public String skipTips, speakerMuteIconUrl, speakerIconUrl;
        public int imageDisplaySecond, videoDisplaySecond, countdownShow, fullScreenClickSwitch, skipButtonPosition, splashShowClickButtonSwitch, skipSecond;
        public boolean impressionStatisticalChangeSwitch;
        public double impressionLimitSize;
        public AdInfo.CutRuleInfo cutRuleInfo;
    }

    @KsJson
    public static class AdStyleConfInfo extends ResponseModel {
        public int fullScreenSkipShowTime, rewardSkipConfirmSwitch;
        public long closeDelaySeconds, playableCloseSeconds;
        public boolean rewardVideoInteractSwitch;
        public AdInfo.AdShowVideoH5Info adShowVideoH5Info;
        public boolean adPushSwitch;
        public int adPushShowAfterTime, adPushIntervalTime;
        public AdInfo.NativeAdInfo nativeAdInfo;
        public boolean useNativeForOuterLiveAd;
        public int adPushDownloadJumpType, actionBarType, endCardType, confirmCardType, innerAdType;
    }

    @KsJson
    public static class AdTrackInfo extends com.kwad.sdk.core.response.a.a {
        public int type;
        public List<String> urls;
    }

    @KsJson
    public static class AdvertiserInfo extends com.kwad.sdk.core.response.a.a {
        public long userId;
        public String userName, rawUserName, userGender, portraitUrl, adAuthorText, authorIconGuide;
        public boolean followed;
        public int fansCount;
        public String brief;
    }

    @KsJson
    public static class CallBackStrategyInfo extends com.kwad.sdk.core.response.a.a {
        public int impressionCheckMs, callBackAdvanceMs;
        public boolean serverCheckSwitch, rewardAdvanceSwitch;
    }

    @KsJson
    public static class ComplianceInfo extends ResponseModel {
        public int materialJumpType, actionBarType, describeBarType, titleBarTextSwitch;
    }

    @KsJson
    public static class CutRuleInfo extends ResponseModel {
        public int picHeight, viewTopMargin, safeAreaHeight;
    }

    @KsJson
    public static class DownloadSafeInfo extends ResponseModel {
        public String permissionInfo, appName, corporationName;
        public long packageSize;
        public String appVersion, appPrivacyUrl, appPermissionInfoUrl, introductionInfo, introductionInfoUrl;
        public boolean secWindowPopNoWifiSwitch, secWindowPopSwitch, downloadPauseEnable;
        public String windowPopUrl;
        public boolean webPageTipbarSwitch;
        public String webPageTipbarText, autoDownloadUrl;
        public AdInfo.ComplianceInfo complianceInfo;
    }

    @KsJson
    public static class FullScreenVideoInfo extends ResponseModel {
        public boolean fullScreenEndCardSwitch;
    }

    @KsJson
    public static class H5Config extends ResponseModel {
        public int apiMisTouch, apiAdTag, apiBreathLamp;
        public String tagTip;
        public boolean aggregateMiddlePageShowPathSwitch;
    }

    @KsJson
    public static class MaterialSize extends ResponseModel {
        public int width, height;
    }

    @KsJson
    public static class NativeAdInfo extends ResponseModel {
        public AdInfo.NativeAdShakeInfo shakeInfo;
    }

    @KsJson
    public static class NativeAdShakeInfo extends ResponseModel {
        public int acceleration;
        public boolean enableShake;
    }

    @KsJson
    public static class PlayableStyleInfo extends ResponseModel {
        public int playableOrientation;
    }

    @KsJson
    public static class SmallAppJumpInfo extends ResponseModel {
        public String smallAppJumpUrl, originId, mediaSmallAppId;
    }

    @KsJson
    public static class UnDownloadConf extends ResponseModel {
        public AdInfo.UnDownloadRegionConf unDownloadRegionConf;
    }

    @KsJson
    public static class UnDownloadRegionConf extends ResponseModel {
        public int materialJumpType, actionBarType, describeBarType;
    }
}
