package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;

import java.util.List;

@KsJson
public class AdStyleInfo extends com.kwad.sdk.core.response.a.a {
    public AdStyleInfo.PlayDetailInfo playDetailInfo;
    public AdStyleInfo.PlayEndInfo playEndInfo;
    public AdStyleInfo.FeedAdInfo feedAdInfo;
    public AdStyleInfo.AdBrowseInfo adBrowseInfo;
    public AdStyleInfo.ExtraDisplayInfo extraDisplayInfo;
    public String playableExtraData;
    public boolean slideClick;

    @KsJson
    public static class AdBrowseInfo extends ResponseModel {
        public int enableAdBrowse, adBrowseDuration;
        public String rewardDescription;
    }

    @KsJson
    public static class ExposeTagInfo extends ResponseModel {
        public String text;
    }

    @KsJson
    public static class ExtraDisplayInfo extends ResponseModel {
        public List<AdStyleInfo.ExposeTagInfo> exposeTagInfoList;
    }

    @KsJson
    public static class FeedAdInfo extends ResponseModel {
        public String templateConfig;
        public double heightRatio;
    }

    @KsJson
    public static class PlayDetailInfo extends ResponseModel {
        public int type;
        public AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo;
        public AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo;
        public AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo;
        public AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo;
        public AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo;
        public AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo;

        @KsJson
        public static class ActionBarInfo extends ResponseModel {
            public long translateBtnShowTime, lightBtnShowTime, cardShowTime;
        }

        @KsJson
        public static class DetailCommonInfo extends ResponseModel {
            public int middleEndcardShowTime, rewardFullClickSwitch, rewardInteractionType;
        }

        @KsJson
        public static class DetailTopToolBarInfo extends ResponseModel {
            public long callButtonShowTime;
            public String callButtonDescription, rewardIconUrl, rewardCallDescription;
            public int style;
            public long maxTimeOut;
        }

        @KsJson
        public static class DetailWebCardInfo extends ResponseModel {
            public int style;
            public long maxTimeOut, typeLandscape, typePortrait;
            public String cardUrl, cardData;
            public long cardShowTime;
            public int cardType;
        }

        @KsJson
        public static class DrawAdInfo extends ResponseModel {
            public boolean forcedWatch;
        }

        @KsJson
        public static class PatchAdInfo extends ResponseModel {
            public String weakStyleIcon, weakStyleTitle, weakStyleDownloadingTitle, weakStyleAdMark;
            public long weakStyleAppearTime;
            public boolean weakStyleEnableClose;
            public int typePortrait;
            public String strongStyleCardUrl;
            public long strongStyleAppearTime;
            public String strongStyleTitle, strongStyleSubTitle, strongStyleAdMark;
            public boolean strongStyleEnableClose;
            public long weakStyleShowTime, strongStyleShowTime;
        }

        @KsJson
        public static class PatchEcInfo extends ResponseModel {
            public String strongStyleItemId, strongStylePicUrl, strongStyleItemUrl, strongStyleItemPrice, strongStylePriceAfterComm, strongStyleUserCommAmountBuying, strongStyleUserCommAmountSharing, nebulaKwaiLink, linkCode;
            public int platformTypeCode;
        }

        @KsJson
        public static class WidgetAdInfo extends ResponseModel {
            public String widgetAdIcon, downloadStartLabel, downloadOngoingLabel, downloadResumeLabel, installAppLabel, openAppLabel;
            public int type;
        }
    }

    @KsJson
    public static class PlayEndInfo extends ResponseModel {
        public int type, showLandingPage3;
        public AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo;
        public AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo;

        @KsJson
        public static class AdWebCardInfo extends com.kwad.sdk.core.response.a.a {
            public long typeLandscape, typePortrait;
            public String cardUrl, cardData;
            public int cardShowPlayCount;
            public long cardShowTime, cardDelayTime;
        }

        @KsJson
        public static class EndTopToolBarInfo extends ResponseModel {
            public String callButtonDescription, rewardIconUrl;
        }
    }
}
