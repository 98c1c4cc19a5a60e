package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;

import java.util.List;

@KsJson
public class AdMatrixInfo extends ResponseModel {
    public AdMatrixInfo.Styles styles;
    public AdMatrixInfo.AdDataV2 adDataV2;
    public List<AdMatrixInfo.MatrixTag> tag;

    @KsJson
    public static class ActionBarInfoNew extends ResponseModel {
        public long maxTimeOut;
        public int cardType;
    }

    @KsJson
    public static class ActivityMiddlePageInfo extends ResponseModel {
        public boolean showHeaderBar;
    }

    @KsJson
    public static class AdDataV2 extends ResponseModel {
        public List<AdMatrixInfo.TemplateData> templateDataList;
        public AdMatrixInfo.BottomBannerInfo bottomBannerInfo;
        public AdMatrixInfo.ActionBarInfoNew actionBarInfo;
        public AdMatrixInfo.AggregationCardInfo aggregationCardInfo;
        public AdMatrixInfo.BaseMatrixTemplate halfCardInfo;
        public AdMatrixInfo.EndCardInfo endCardInfo;
        public AdMatrixInfo.InterstitialCardInfo interstitialCardInfo;
        public AdMatrixInfo.FeedInfo feedInfo;
        public AdMatrixInfo.FeedTKInfo feedTKCardInfo;
        public AdMatrixInfo.FeedInfo adUnionFeedLiveMediaInfo, adUnionFeedLiveTemplateInfo;
        public AdMatrixInfo.BaseMatrixTemplate complianceCardInfo, downloadConfirmCardInfo;
        public AdMatrixInfo.SplashInfo splashInfo;
        public AdMatrixInfo.NeoVideoInfo neoVideoInfo;
        public AdMatrixInfo.FullScreenInfo fullScreenInfo;
        public AdMatrixInfo.BaseMatrixTemplate middleTKCardInfo, actionBarTKInfo, topBarTKInfo;
        public AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo;
        public AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo;
        public AdMatrixInfo.TopFloorTKInfo topFloorTKInfo;
        public AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo;
        public AdMatrixInfo.BaseMatrixTemplate confirmTKInfo, playendTKInfo, activityTKInfo, neoTKInfo;
        public AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo;
        public AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo;
        public AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo;
        public AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo;
        public AdMatrixInfo.PushTKInfo pushTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate splashActionBarInfo, videoLiveTKInfo;
        public AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo;
        public AdMatrixInfo.InstalledActivateInfo installedActivateInfo;
        public AdMatrixInfo.BaseMatrixTemplate videoImageTKInfo;
    }

    @KsJson
    public static class AdInteractionInfo extends ResponseModel {
        public int interactiveStyle, interactivityDefaultStyle;
        public boolean isMediaDisable;
        public long switchDefaultTime;
        public AdMatrixInfo.ShakeInfo shakeInfo;
        public AdMatrixInfo.RotateInfo rotateInfo;
        public AdMatrixInfo.SplashSlideInfo slideInfo;
        public AdMatrixInfo.SplashActionBarInfo splashActionBarInfo;
        public long tkDefaultTimeout;
    }

    @KsJson
    public static class AggregationCardInfo extends com.kwad.sdk.core.response.a.a {
        public int changeTime, maxTimesPerDay;
        public long intervalTime;
    }

    @KsJson
    public static class BaseMatrixTemplate extends ResponseModel {
        public String templateId;
        public int renderType;
    }

    @KsJson
    public static class BottomBannerInfo extends com.kwad.sdk.core.response.a.a {
        public int bannerSizeType, bannerAdType;
    }

    @KsJson
    public static class CycleAggregateInfo extends ResponseModel {
        public String cutIconUrl, refreshIconUrl, convertIconUrl;
    }

    @KsJson
    public static class DownloadTexts extends ResponseModel {
        public String adActionDescription, installAppLabel, openAppLabel;
    }

    @KsJson
    public static class EndCardInfo extends ResponseModel {
        public int cardShowPlayCount, cardType;
    }

    @KsJson
    public static class FeedInfo extends ResponseModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class FeedTKInfo extends AdMatrixInfo.BaseMatrixTemplate {
    }

    @KsJson
    public static class FullScreenInfo extends ResponseModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    @KsJson
    public static class InstalledActivateInfo extends ResponseModel {
        public boolean cardSwitch;
        public long showTime;
    }

    @KsJson
    public static class InterstitialCardInfo extends ResponseModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
        public AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo;
    }

    @KsJson
    public static class MatrixTag extends ResponseModel {
        public int styleId;
        public String type;
        public boolean isHide;
    }

    @KsJson
    public static class MatrixTemplate extends com.kwad.sdk.core.response.a.a {
        public String templateUrl, templateVersion;
        public long templateVersionCode;
        public String templateMd5;
    }

    @KsJson
    public static class MerchantLiveReservationInfo extends ResponseModel {
        public String title, userHeadUrl;

        public boolean isEmpty() {
            return android.text.TextUtils.isEmpty(title) && android.text.TextUtils.isEmpty(userHeadUrl);
        }
        public int bookUserCount;
        public String liveStartTime;
        public boolean displayWeakCard;
        public List<String> bookUserUrlList;
        public boolean displayBookCount;
        public AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo playEndCard;

        @KsJson
        public static class LiveReservationPlayEndInfo extends ResponseModel {
            public String detailBtnTitle, reservationBtnTitle;
        }
    }

    @KsJson
    public static class NeoVideoInfo extends ResponseModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    @KsJson
    public static class PreLandingPageTKInfo extends ResponseModel {
        public int preLandingPageShowType;

        public boolean isPlayEndShow() {
            return preLandingPageShowType == 1;
        }

        public boolean isSkipShow() {
            return preLandingPageShowType == 2;
        }
    }

    public static class PushTKInfo extends AdMatrixInfo.BaseMatrixTemplate {
    }

    @KsJson
    public static class RewardVideoInteractInfo extends ResponseModel {
        public String templateId;
        public int showTime, duration, rewardTime, intervalShow, dayMaxLimit, style;
        public String successfulMsg, errorMsg;
        public AdMatrixInfo.StyleInfo styleInfo;
    }

    @KsJson
    public static class RewardVideoTaskInfo extends ResponseModel {
        public String templateId;
        public int showTime, duration, taskType, thresholdTime;
    }

    @KsJson
    public static class RewardWebTaskCloseInfo extends ResponseModel {
        public String templateId;
        public int webConfirmCardType;
    }

    @KsJson
    public static class RotateDegreeInfo extends ResponseModel {
        public int rotateDegree, direction;
    }

    @KsJson
    public static class RotateInfo extends ResponseModel {
        public String title, subTitle;
        public AdMatrixInfo.DownloadTexts downloadTexts;
        public AdMatrixInfo.RotateDegreeInfo x, y, z;
    }

    @KsJson
    public static class ShakeInfo extends ResponseModel {
        public String title, subtitle;
        public int acceleration;
        public boolean clickDisabled;
        public int componentIndex;
    }

    @KsJson
    public static class SplashActionBarInfo extends ResponseModel {
        public String title;
        public AdMatrixInfo.DownloadTexts downloadTexts;
    }

    @KsJson
    public static class SplashEndCardTKInfo extends ResponseModel {
        public int endCardCountDaily, endCardShowSecond;
        public boolean endCardFullScreenClick, endCardShowCountDown;
    }

    @KsJson
    public static class SplashInfo extends ResponseModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    @KsJson
    public static class SplashPlayCardTKInfo extends ResponseModel {
        public int tkTimeout;
    }

    @KsJson
    public static class SplashSlideInfo extends com.kwad.sdk.core.response.a.a {
        public String title, subtitle;
        public int style, convertDistance;
        public AdMatrixInfo.DownloadTexts downloadTexts;
    }

    @KsJson
    public static class StyleInfo extends com.kwad.sdk.core.response.a.a {
        public String title;
    }

    @KsJson
    public static class Styles extends com.kwad.sdk.core.response.a.a {
        public List<AdMatrixInfo.MatrixTemplate> templateList;
    }

    @KsJson
    public static class TemplateData extends ResponseModel {
        public long templateShowTime, templateDelayTime;
        public String data;
    }

    public static class TopFloorTKInfo extends AdMatrixInfo.BaseMatrixTemplate {
    }
}
