/*
 * Reads fields of the AdInfo response model, and of AdTemplate through AdTemplateHelper, and turns
 * them into display strings, feature switches and timing values for ad presentation. Many methods
 * pick a material feature from adMaterialInfo.materialFeatureList by its featureType and return
 * one of its fields, falling back to a new MaterialFeature or an empty string when nothing
 * matches. The material-type code from getMaterialType steers the URL lookups, and the three
 * action-bar times are built as running sums from one parsed setting. Outside the AdInfo, methods
 * read the context and config services, the device orientation and the last push show time kept by
 * StorageUtils.
 */
package com.kwad.sdk.core.response.info;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.api.model.KSAdInfoData;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.VideoPlayerInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.module.ConfigService;
import com.kwad.sdk.service.module.ContextService;
import com.kwad.sdk.utils.ListUtils;
import com.kwad.sdk.utils.OrientationUtils;
import com.kwad.sdk.utils.StorageUtils;
import com.kwad.sdk.utils.StringUtils2;
import com.kwad.sdk.utils.UrlUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Every member is a static method and the class holds no fields, so calls can be made in any order
 * from any caller without shared state.
 */
public final class AdInfoHelper {

    public static String getDefaultText() {
        return StringDecoder.decode("");
    }

    public static String getDownloadFilePath(AdInfo adInfo) {
        return adInfo.downloadFilePath;
    }

    public static AdInfo getAdInfo(AdTemplate adTemplate) {
        return AdTemplateHelper.getAdInfo(adTemplate);
    }

    public static String getVideoUrl(@NonNull AdInfo adInfo) {
        // Selects the type-1 feature through getImageMaterialFeature, so this returns the same
        // value as getMaterialUrl; when no type-1 feature has a URL, the field of a new
        // MaterialFeature is returned instead.
        return getImageMaterialFeature(adInfo).materialUrl;
    }

    public static long getCreativeId(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.creativeId;
    }

    public static String getMaterialUrl(@NonNull AdInfo adInfo) {
        return getImageMaterialFeature(adInfo).materialUrl;
    }

    public static int getVideoDurationSeconds(@NonNull AdInfo adInfo) {
        // The feature is chosen by material code: code 2 reads the first type-2 feature that has a
        // URL, and every other code reads the first type-1 feature with a URL.
        if (getMaterialType(adInfo) == 2) {
            return getVideoMaterialFeature(adInfo).videoDuration;
        }
        return getImageMaterialFeature(adInfo).videoDuration;
    }

    public static long getVideoDurationMillis(@NonNull AdInfo adInfo) {
        // Uses the same feature choice as getVideoDurationSeconds; multiplying by 1000L makes the
        // product a long, so 15 seconds becomes 15000 ms and large values cannot overflow an int.
        return (getMaterialType(adInfo) == 2 ? getVideoMaterialFeature(adInfo).videoDuration : getImageMaterialFeature(adInfo).videoDuration) * 1000L;
    }

    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstMaterialFeature(@NonNull AdInfo adInfo) {
        // Takes whatever sits at index 0, whatever its featureType or URL, unlike
        // getImageMaterialFeature, which searches by type.
        List<AdInfo.AdMaterialInfo.MaterialFeature> featureList = adInfo.adMaterialInfo.materialFeatureList;
        if (ListUtils.isNotEmpty(featureList)) {
            return featureList.get(0);
        }
        // An empty list gives a new MaterialFeature, so callers can read fields without a null
        // check.
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    public static String getFirstFrameUrl(@NonNull AdInfo adInfo) {
        // Search order depends on the mapped material code: codes 2 and 3 (3 comes from raw type
        // 5) try type-2 features, then type-1 features; code 1 tries only type-1 features; codes
        // 1, 2, 3 and 8 then try type-3 features. For example, code 2 with only a type-1 feature
        // whose firstFrame is "a" returns "a".
        switch (getMaterialType(adInfo)) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 2 && !TextUtils.isEmpty(feature.firstFrame)) {
                        return feature.firstFrame;
                    }
                }
                // falls through to the type 1 features
            case 1:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 1 && !TextUtils.isEmpty(feature.firstFrame)) {
                        return feature.firstFrame;
                    }
                }
                // Leaving the switch here, rather than returning, sends codes 1, 2 and 3 on to the
                // type-3 search below when no earlier feature had a first frame.
                break;
            // Code 8 skips the type-1 and type-2 searches and only looks at type-3 features.
            case 8:
                break;
            default:
                // Code 0, which getMaterialType returns for any unknown raw type, gets an empty
                // string without any search.
                return "";
        }

        // Last fallback, reached by codes 1, 2, 3 and 8: the first type-3 feature with a non-empty
        // first frame.
        for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
            if (feature.featureType == 3 && !TextUtils.isEmpty(feature.firstFrame)) {
                return feature.firstFrame;
            }
        }
        return "";
    }

    public static boolean isSupportThirdDownload(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.supportThirdDownload == 1;
    }

    public static int getVideoWidth(@NonNull AdInfo adInfo) {
        return getImageMaterialFeature(adInfo).videoWidth;
    }

    public static int getVideoHeight(@NonNull AdInfo adInfo) {
        return getImageMaterialFeature(adInfo).videoHeight;
    }

    public static boolean isSmallAppIdMissing(@NonNull AdInfo adInfo) {
        AdInfo.SmallAppJumpInfo info = adInfo.adConversionInfo.smallAppJumpInfo;
        // True when the jump info is absent or its mediaSmallAppId is null or empty, so callers
        // only need one check before using the id.
        return info == null || TextUtils.isEmpty(info.mediaSmallAppId);
    }

    public static boolean isWebUriSource(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.webUriSourceType == 2;
    }

    public static boolean isVideoVertical(@NonNull AdInfo adInfo) {
        // Reads the type-1 feature; the test is width <= height, so a square 720x720 material
        // counts as vertical.
        AdInfo.AdMaterialInfo.MaterialFeature feature = getImageMaterialFeature(adInfo);
        return feature.videoWidth <= feature.videoHeight;
    }

    @Deprecated
    public static String getCoverUrl(@NonNull AdInfo adInfo) {
        // Follows the same search order as getFirstFrameUrl, but for a type-2 feature materialUrl
        // is preferred over coverUrl; a type-2 feature with both empty is passed over and the loop
        // goes on to the next feature.
        switch (getMaterialType(adInfo)) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 2) {
                        if (!TextUtils.isEmpty(feature.materialUrl)) {
                            return feature.materialUrl;
                        }
                        if (!TextUtils.isEmpty(feature.coverUrl)) {
                            return feature.coverUrl;
                        }
                    }
                }
                // falls through to the type 1 features
            case 1:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 1 && !TextUtils.isEmpty(feature.coverUrl)) {
                        return feature.coverUrl;
                    }
                }
                break;
            case 8:
                break;
            default:
                return "";
        }

        for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
            if (feature.featureType == 3 && !TextUtils.isEmpty(feature.coverUrl)) {
                return feature.coverUrl;
            }
        }
        return "";
    }

    public static String getBlurBackgroundUrl(@NonNull AdInfo adInfo) {
        // Code 1 takes the first feature in the list whatever its type; codes 2 and 3 look for a
        // type-2 feature with a blur URL and fall back to the first feature. Code 8 and unknown
        // codes return an empty string, because unlike the cover and first-frame lookups there is
        // no type-3 search here.
        switch (getMaterialType(adInfo)) {
            case 1:
                return getFirstFeatureOrEmpty(adInfo).blurBackgroundUrl;
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 2 && !TextUtils.isEmpty(feature.blurBackgroundUrl)) {
                        return feature.blurBackgroundUrl;
                    }
                }
                return getFirstFeatureOrEmpty(adInfo).blurBackgroundUrl;
            default:
                return "";
        }
    }

    /**
     * Reads the same type-1 feature as getVideoWidth; buildVideoData calls it on its cover-image
     * fallback path.
     */
    private static int getMaterialWidth(@NonNull AdInfo adInfo) {
        return getImageMaterialFeature(adInfo).videoWidth;
    }

    private static int getMaterialHeight(@NonNull AdInfo adInfo) {
        return getImageMaterialFeature(adInfo).videoHeight;
    }

    public static long getPhotoId(@NonNull AdInfo adInfo) {
        return getImageMaterialFeature(adInfo).photoId;
    }

    public static String getOpenAppLabel(@Nullable AdInfo adInfo) {
        // Accepts a null AdInfo; both a null AdInfo and an empty label give the decoded default
        // text.
        if (adInfo != null && !TextUtils.isEmpty(adInfo.adBaseInfo.openAppLabel)) {
            return adInfo.adBaseInfo.openAppLabel;
        }
        return StringDecoder.decode("");
    }

    public static String getActionDescription(@Nullable AdInfo adInfo) {
        if (adInfo == null) {
            return StringDecoder.decode("");
        }
        String description = adInfo.adBaseInfo.adActionDescription;
        // A non-empty description is returned as is; when it is empty, isAppAd chooses which of
        // two decoded defaults is returned.
        return TextUtils.isEmpty(description) ? isAppAd(adInfo) ? StringDecoder.decode("") : StringDecoder.decode("") : description;
    }

    public static boolean isAppAd(@NonNull AdInfo adInfo) {
        return getInteractionType(adInfo) == 1;
    }

    public static boolean isRewardVideoInteractEnabled(@NonNull AdInfo adInfo) {
        // Both conditions must hold: the style switch must be on and the interact template id must
        // be non-empty.
        return adInfo.adStyleConfInfo.rewardVideoInteractSwitch
                && !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.templateId);
    }

    public static int getRewardInteractIntervalShow(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.intervalShow;
    }

    public static int getRewardInteractDayMaxLimit(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.dayMaxLimit;
    }

    public static int getRewardInteractShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.showTime;
    }

    public static int getRewardInteractRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.rewardTime;
    }

    public static int getRewardTaskShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.showTime;
    }

    public static int getRewardTaskThresholdTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.thresholdTime;
    }

    public static int getRewardTaskType(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.taskType;
    }

    public static boolean hasRewardTaskTemplate(@NonNull AdInfo adInfo) {
        return !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.templateId);
    }

    public static boolean isTitleBarTextShown(@NonNull AdInfo adInfo) {
        // The complianceInfo null test comes first so that the && chain stops before
        // titleBarTextSwitch is read; the text is shown only for app ads whose switch equals 1.
        return adInfo.downloadSafeInfo.complianceInfo != null && isAppAd(adInfo) &&
                adInfo.downloadSafeInfo.complianceInfo.titleBarTextSwitch == 1;
    }

    public static int getInteractionType(@NonNull AdInfo adInfo) {
        // Operation types 1 and 2 pass through unchanged and anything else maps to 0, so callers
        // only ever see 0, 1 or 2; isAppAd tests for 1.
        switch (adInfo.adBaseInfo.adOperationType) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    public static int getEcpm(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.ecpm;
    }

    public static String getH5Url(@NonNull AdInfo adInfo) {
        // The context stays null when no ContextService is registered and is passed to
        // UrlUtils.processUrl as null in that case.
        ContextService contextService = ServiceProvider.get(ContextService.class);
        Context context = null;
        if (contextService != null) {
            context = contextService.getContext();
        }

        // An empty h5Url returns an empty string before processUrl runs, so callers can test the
        // result with TextUtils.isEmpty.
        if (TextUtils.isEmpty(adInfo.adConversionInfo.h5Url)) {
            return "";
        }

        // The client-proofread flag from adBaseInfo is handed to processUrl along with the raw
        // URL.
        return UrlUtils.processUrl(context, adInfo.adConversionInfo.h5Url, isClientProofreadTimeEnabled(adInfo));
    }

    public static int getH5Type(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.h5Type;
    }

    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getVideoMaterialFeature(@NonNull AdInfo adInfo) {
        // Returns the first non-null feature of type 2 with a non-empty materialUrl. If none
        // exists it logs a warning and returns a new MaterialFeature; that object is not stored in
        // the AdInfo, so writes to it are lost.
        for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
            if (feature != null && feature.featureType == 2 && !TextUtils.isEmpty(feature.materialUrl)) {
                return feature;
            }
        }
        Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getImageMaterialFeature(@NonNull AdInfo adInfo) {
        // Same search as getVideoMaterialFeature, but for featureType 1; most width, height, URL
        // and photo-id getters in this class go through this method.
        for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
            if (feature != null && feature.featureType == 1 && !TextUtils.isEmpty(feature.materialUrl)) {
                return feature;
            }
        }
        Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    public static boolean isPortraitMaterialByType(AdInfo adInfo) {
        // With material code 1 this reads the type-1 feature and otherwise the type-2 feature; the
        // test is height > width, so a square material is not portrait.
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature;
        if (isVideoMaterial(adInfo)) {
            materialFeature = getImageMaterialFeature(adInfo);
        } else {
            materialFeature = getVideoMaterialFeature(adInfo);
        }
        return materialFeature.videoHeight > materialFeature.videoWidth;
    }

    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstFeatureOrEmpty(@NonNull AdInfo adInfo) {
        // Like getFirstMaterialFeature, this takes index 0 without looking at the type, but it
        // checks the size directly and also replaces a null entry at index 0 with a new feature.
        List<AdInfo.AdMaterialInfo.MaterialFeature> adMaterialList = adInfo.adMaterialInfo.materialFeatureList;
        AdInfo.AdMaterialInfo.MaterialFeature feature = null;
        if (adMaterialList.size() > 0) {
            feature = adMaterialList.get(0);
        }
        return feature == null ? new AdInfo.AdMaterialInfo.MaterialFeature() : feature;
    }

    public static boolean isPortraitFeature(AdInfo adInfo) {
        // Always reads the type-1 feature, whatever the material code; a square material is not
        // portrait.
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getImageMaterialFeature(adInfo);
        return materialFeature.videoHeight > materialFeature.videoWidth;
    }

    public static String getPreloadId(AdInfo adInfo) {
        return adInfo.adPreloadInfo.preloadId;
    }

    @NonNull
    public static List<String> getMaterialUrls(@NonNull AdInfo adInfo) {
        // A new list is built on each call; only codes 2 and 3 add anything, namely every type-2
        // feature's non-empty materialUrl in list order, so other codes give an empty list.
        List<String> images = new ArrayList<>();
        switch (getMaterialType(adInfo)) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 2 && !TextUtils.isEmpty(feature.materialUrl)) {
                        images.add(feature.materialUrl);
                    }
                }
                break;
            default:
                break;
        }
        return images;
    }

    @NonNull
    public static String getFirstMaterialUrl(@NonNull AdInfo adInfo) {
        // Code 1 returns the type-1 feature's URL, which may come from the empty fallback feature;
        // codes 2 and 3 return the first collected type-2 URL; any other code returns an empty
        // string.
        if (isVideoMaterial(adInfo)) {
            return getMaterialUrl(adInfo);
        } else {
            List<String> images = getMaterialUrls(adInfo);
            if (images.size() > 0) {
                return images.get(0);
            }
        }
        return "";
    }

    public static boolean isVideoMaterial(@NonNull AdInfo adInfo) {
        // True only for mapped code 1; isVideoMaterialType compares the raw field with 1 and gives
        // the same answer, because getMaterialType maps 1 to itself.
        return getMaterialType(adInfo) == 1;
    }

    public static boolean isImageMaterial(@NonNull AdInfo adInfo) {
        // True when the feature returned by getVideoMaterialFeature has type 2, which holds
        // whenever the list has a type-2 feature with a non-empty URL.
        return getVideoMaterialFeature(adInfo).featureType == 2;
    }

    public static long getRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardTime;
    }

    public static int getSkipShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.skipShowTime;
    }

    public static long getSkipShowTimeMillis(@NonNull AdInfo adInfo) {
        // The int seconds value is multiplied by the long 1000L, so 5 seconds becomes 5000 ms in
        // long arithmetic.
        return adInfo.adRewardInfo.skipShowTime * 1000L;
    }

    public static long getRewardTimeMillis(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardTime * 1000L;
    }

    private static int getRewardSkipConfirmSwitch(@NonNull AdInfo adInfo) {
        // A missing style config logs a warning and returns 1, which isRewardSkipConfirm turns
        // into true.
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.rewardSkipConfirmSwitch;
        }
        Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        return 1;//默认弹出
    }

    public static boolean isShakeEnabled(@NonNull AdInfo adInfo) {
        // Both nativeAdInfo and shakeInfo must be present; adStyleConfInfo itself is read without
        // a check.
        if (adInfo.adStyleConfInfo.nativeAdInfo != null &&
                adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo != null) {
            return adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo.enableShake;
        }
        Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        return false;//默认关闭
    }

    public static int getShakeAcceleration(@NonNull AdInfo adInfo) {
        // Only nativeAdInfo is tested here; when it is present, shakeInfo.acceleration is read
        // directly.
        if (adInfo.adStyleConfInfo.nativeAdInfo != null) {
            return adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo.acceleration;
        }
        Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        return 2;//默认开启后 加速度为2
    }

    public static boolean isRewardSkipConfirm(@NonNull AdInfo adInfo) {
        return getRewardSkipConfirmSwitch(adInfo) != 0;
    }

    public static long getFullScreenSkipShowTimeMillis(@NonNull AdInfo adInfo) {
        // Seconds become milliseconds, for example 3 becomes 3000; with no style config the result
        // is 5000 ms.
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.fullScreenSkipShowTime * 1000L;
        }
        Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        return 5000L;
    }

    public static long getCloseDelayMillis(@NonNull AdInfo adInfo) {
        // Seconds become milliseconds; with no style config the delay is 0, so there is no wait
        // before closing.
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.closeDelaySeconds * 1000L;
        }
        Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        return 0L;
    }

    public static int getShowPageType(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.showPageType;
    }

    public static boolean isVideoAutoLoopAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoAutoLoopAtH5;
    }

    public static boolean isVideoMutedAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoMutedAtH5;
    }

    public static boolean isVideoClickAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoClickAtH5;
    }

    public static long getPlayableCloseMillis(@NonNull AdInfo adInfo) {
        // Same seconds-to-milliseconds rule as getCloseDelayMillis, with 0 when there is no style
        // config.
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.playableCloseSeconds * 1000L;
        }
        Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        return 0L;
    }

    public static boolean shouldShowLandingPage(@NonNull AdInfo adInfo) {
        // App ads never get the landing page, whatever their reward settings say.
        return !isAppAd(adInfo) && isLandingPageEnabled(adInfo);
    }

    public static boolean isLandingPageEnabled(@NonNull AdInfo adInfo) {
        // Three conditions must all hold: showLandingPage equals 1; there is no task template with
        // task type 1; and the ad is not an extra-click reward. For example, showLandingPage 1
        // with template id "x" and taskType 1 gives false.
        return adInfo.adRewardInfo.showLandingPage == 1 && (
                !hasRewardTaskTemplate(adInfo) || getRewardTaskType(adInfo) != 1
        ) && !isExtraClickReward(adInfo);
    }

    public static String getAdDescription(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.adDescription;
    }

    public static String getAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appName;
    }

    public static String getProductName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.productName;
    }

    public static String getAppPackageName(AdInfo adInfo) {
        // Null-safe at both the AdInfo and the adBaseInfo level and returns null rather than an
        // empty string.
        return adInfo == null || adInfo.adBaseInfo == null
                ? null
                : adInfo.adBaseInfo.appPackageName;
    }

    public static String getDownloadCountDesc(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appDownloadCountDesc;
    }

    public static float getAppScore(@NonNull AdInfo adInfo) {
        // The score is stored as ten times its value: 45 becomes 4.5f, and zero or negative values
        // become 0.
        int appScore = adInfo.adBaseInfo.appScore;
        if (appScore <= 0) {
            return 0;
        }
        return appScore / 10f;
    }

    public static boolean isClientProofreadTimeEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.enableClientProofreadTime;
    }

    public static float getAppScoreStars(@NonNull AdInfo adInfo) {
        // Converts the stored score into half-star steps with a floor of 3: below 30 gives 3 (this
        // includes 0), 30–34 gives 3.5, 35–39 gives 4, 40–44 gives 4.5 and 45 or more gives 5. For
        // example, 42 gives 4.5.
        float score = adInfo.adBaseInfo.appScore;
        if (score < 30) {
            return 3;
        } else if (score < 35) {
            return (float) 3.5;
        } else if (score < 40) {
            return 4;
        } else if (score < 45) {
            return (float) 4.5;
        }
        return 5;
    }

    public static String getAdSourceDescription(AdInfo adInfo) {
        // Whatever StringUtils2.isNullString reports as null-like is replaced by the decoded
        // default source text.
        if (StringUtils2.isNullString(adInfo.adBaseInfo.adSourceDescription)) {
            return StringDecoder.decode("");
        }
        return adInfo.adBaseInfo.adSourceDescription;
    }

    public static boolean shouldShowH5Video(@NonNull AdInfo adInfo, boolean isVideoMaterial) {
        // False for app ads that use video material; otherwise it needs a non-zero showVideoAtH5
        // AB parameter and a processed H5 URL. The getH5Url call comes last, so it only runs after
        // the cheaper checks have passed.
        return !(isVideoMaterial && isAppAd(adInfo)) &&
                adInfo.adBaseInfo.mABParams.showVideoAtH5 != 0 && !StringUtils2.isNullString(getH5Url(adInfo));
    }

    @Nullable
    public static String getAppVersion(AdInfo adInfo) {
        return adInfo == null
                ? null
                : adInfo.adBaseInfo.appVersion;
    }

    public static long getPackageSize(AdInfo adInfo) {
        // A null AdInfo gives size 0; adBaseInfo is read without a check.
        return adInfo == null
                ? 0L
                : adInfo.adBaseInfo.packageSize;
    }

    public static boolean isPlayableAvailable(AdInfo adInfo) {
        // Both the AdInfo and its conversion info are checked, so a null at either level gives
        // false.
        if (adInfo == null || adInfo.adConversionInfo == null) {
            return false;
        }
        final String playableUrl = adInfo.adConversionInfo.playableUrl;
        // The URL must be non-null and non-blank after trim, and a playableStyleInfo must exist; "
        // " gives false.
        final boolean hasPlayableUrl = playableUrl != null && adInfo.adConversionInfo.playableStyleInfo != null &&
                !TextUtils.isEmpty(playableUrl.trim());
        // The orientation check is evaluated first and reads the current device orientation.
        return isPlayableOrientationMatched(adInfo) && hasPlayableUrl;
    }

    public static long getH5DeeplinkLimitedTimeMs(AdInfo adInfo) {
        return adInfo == null || adInfo.adConversionInfo == null
                ? 0L
                : adInfo.adConversionInfo.h5DeeplinkLimitedTimeMs;
    }

    public static long getPlayableDeeplinkLimitedTimeMs(AdInfo adInfo) {
        return adInfo == null || adInfo.adConversionInfo == null
                ? 0L
                : adInfo.adConversionInfo.playableDeeplinkLimitedTimeMs;
    }

    public static boolean isPlayableOrientationMatched(AdInfo adInfo) {
        // Orientation 0 matches both device orientations, 1 matches only portrait and 2 matches
        // only landscape. For example, a landscape device with orientation 1 gives false.
        if (OrientationUtils.isPortrait()) {
            return isPlayablePortraitStyle(adInfo);
        } else {
            return isPlayableLandscape(adInfo);
        }
    }

    private static boolean isPlayableLandscape(AdInfo adInfo) {
        // Any missing level in the chain gives false, so an ad without style info never matches
        // either orientation.
        if (adInfo == null || adInfo.adConversionInfo == null || adInfo.adConversionInfo.playableStyleInfo == null) {
            return false;
        }
        return adInfo.adConversionInfo.playableStyleInfo.playableOrientation == 0 ||
                adInfo.adConversionInfo.playableStyleInfo.playableOrientation == 2;
    }

    private static boolean isPlayablePortraitStyle(AdInfo adInfo) {
        if (adInfo == null || adInfo.adConversionInfo == null || adInfo.adConversionInfo.playableStyleInfo == null) {
            return false;
        }
        return adInfo.adConversionInfo.playableStyleInfo.playableOrientation == 0 ||
                adInfo.adConversionInfo.playableStyleInfo.playableOrientation == 1;
    }

    @Nullable
    public static String getPlayableUrl(AdInfo adInfo) {
        return adInfo == null || adInfo.adConversionInfo == null
                ? null
                : adInfo.adConversionInfo.playableUrl;
    }

    @Nullable
    public static String getCallbackUrl(AdInfo adInfo) {
        return adInfo == null || adInfo.adConversionInfo == null
                ? null
                : adInfo.adConversionInfo.callbackUrl;
    }

    @Nullable
    public static String getCallbackUrlInfo(AdInfo adInfo) {
        return adInfo == null || adInfo.adConversionInfo == null
                ? null
                : adInfo.adConversionInfo.callbackUrlInfo;
    }

    @Nullable
    public static String getServerExt(AdInfo adInfo) {
        // The ternary returns serverExt in both the null and the non-null case, so the result is
        // just the field, or null when adInfo is null.
        return adInfo == null || adInfo.serverExt == null
                ? null
                : adInfo.serverExt;
    }

    public static boolean isFullScreenEndCardEnabled(AdInfo adInfo) {
        return adInfo.fullScreenVideoInfo.fullScreenEndCardSwitch;
    }

    public static boolean isRewardVideoEndCardEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardVideoEndCardSwitch;
    }

    public static boolean isVideoSoundOn(AdInfo adInfo) {
        // Only videoSoundType 2 turns the sound on; a null AdInfo or feed info means muted.
        return !(adInfo == null || adInfo.adFeedInfo == null)
                && adInfo.adFeedInfo.videoSoundType == 2;
    }

    public static boolean isVideoAutoPlay(AdInfo adInfo) {
        // Autoplay types 0 and 1 both count as unconditional autoplay; types 2 and 3 are reported
        // by the Wi-Fi and mobile variants below.
        return !(adInfo == null || adInfo.adFeedInfo == null) && (
                adInfo.adFeedInfo.videoAutoPlayType == 1 ||
                        adInfo.adFeedInfo.videoAutoPlayType == 0
        );
    }

    public static boolean isVideoAutoPlayOnWifi(AdInfo adInfo) {
        return !(adInfo == null || adInfo.adFeedInfo == null)
                && adInfo.adFeedInfo.videoAutoPlayType == 2;
    }

    public static boolean isVideoAutoPlayOnMobile(AdInfo adInfo) {
        return !(adInfo == null || adInfo.adFeedInfo == null)
                && adInfo.adFeedInfo.videoAutoPlayType == 3;
    }

    public static boolean isAdBrowseEnabled(AdInfo adInfo) {
        // A restricted ConfigService turns browsing off before anything else is checked; when the
        // service is missing, this step does not block.
        final ConfigService configService = ServiceProvider.get(ConfigService.class);
        if (configService != null && configService.isRestricted()) {
            return false;
        }
        // Also needs a non-empty processed H5 URL and enableAdBrowse equal to 1.
        return !TextUtils.isEmpty(getH5Url(adInfo)) && adInfo.adStyleInfo.adBrowseInfo.enableAdBrowse == 1;
    }

    @NonNull
    public static String getRewardDescription(@NonNull AdInfo adInfo) {
        String rewardDescription = adInfo.adStyleInfo.adBrowseInfo.rewardDescription;
        // An empty description is replaced by a decoded default, so the result is never empty
        // unless that default is.
        return TextUtils.isEmpty(rewardDescription) ? StringDecoder.decode("") : rewardDescription;
    }

    public static int getActionBarType(AdInfo adInfo) {
        // Only the AdInfo is null-checked; a null AdInfo gives 0, and adStyleConfInfo is read
        // directly.
        return adInfo == null ? 0 : adInfo.adStyleConfInfo.actionBarType;
    }

    public static int getEndCardType(AdInfo adInfo) {
        return adInfo == null ? 0 : adInfo.adStyleConfInfo.endCardType;
    }

    public static int getConfirmCardType(AdInfo adInfo) {
        return adInfo == null ? 0 : adInfo.adStyleConfInfo.confirmCardType;
    }

    @NonNull
    public static String getAdvertiserName(@NonNull AdInfo adInfo) {
        // App ads start from the app name and other ads from the product name; an empty name then
        // falls back to the advertiser's rawUserName and then to a decoded default. For example, a
        // non-app ad with an empty product name and rawUserName "Shop" gives "Shop".
        String advertiserName = isAppAd(adInfo) ? getAppName(adInfo) : getProductName(adInfo);

        if (TextUtils.isEmpty(advertiserName)) {
            advertiserName = adInfo.advertiserInfo.rawUserName;
        }
        return TextUtils.isEmpty(advertiserName) ? StringDecoder.decode("") : advertiserName;
    }

    @NonNull
    public static String getRawUserName(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.rawUserName;
    }

    public static String getAdIconUrl(@NonNull AdInfo adInfo) {
        String appIcon = adInfo.adBaseInfo.appIconUrl;
        // The app icon is used only by app ads with a non-empty icon; every other case returns
        // portraitUrl, which may itself be empty.
        if (TextUtils.isEmpty(appIcon) || !isAppAd(adInfo)) {
            appIcon = adInfo.advertiserInfo.portraitUrl;
        }
        return appIcon;
    }

    public static int getMaterialType(AdInfo adInfo) {
        // Raw types 1, 2 and 8 pass through, raw 5 becomes 3, and anything else becomes 0. So the
        // "case 3" branches elsewhere handle raw type 5, and code 0 gives empty results in the URL
        // lookups.
        switch (adInfo.adMaterialInfo.materialType) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 5:
                return 3;
            case 8:
                return 8;
            default:
                return 0;
        }
    }

    public static int getActionBarCardType(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.actionBarInfo.cardType;
    }

    public static String getLiveStreamId(AdInfo adInfo) {
        return adInfo.adBaseInfo.liveStreamId;
    }

    public static boolean isVideoMaterialType(AdInfo adInfo) {
        return adInfo.adMaterialInfo.materialType == 1;
    }

    public static boolean shouldReplaceDeeplinkAdapta(AdInfo adInfo) {
        return adInfo.adConversionInfo.needDeeplinkReplaceAdapta;
    }

    public static boolean isSupportKeepPlaying(AdInfo adInfo) {
        return adInfo.adConversionInfo.isSupportKeepPlaying;
    }

    public static long getKeepPlayingBackOffTime(AdInfo adInfo) {
        return adInfo.adConversionInfo.keepPlayingBackOffTime;
    }

    public static boolean hasVideoPlayedNSConfig(AdInfo adInfo) {
        // Parses videoPlayedNSConfig as a JSON object: "{}" gives false and {"a":1} gives true.
        // Any Throwable during parsing, such as malformed text, also gives false.
        boolean NSConfiged;
        try {
            JSONObject jsonObject = new JSONObject(adInfo.adBaseInfo.videoPlayedNSConfig);
            NSConfiged = jsonObject.length() != 0;
        } catch (Throwable e) {
            NSConfiged = false;
        }
        return NSConfiged;
    }

    @Nullable
    public static List<Integer> getVideoPlayedNSList(@NonNull AdInfo adInfo) {
        // Splits the string on a decoded separator and keeps only positive integers.
        String NSList = adInfo.adBaseInfo.videoPlayedNS;
        List<Integer> result = new ArrayList<>();
        if (!TextUtils.isEmpty(NSList)) {
            try {
                String[] nsArray = NSList.split(StringDecoder.decode(""));
                for (String ns : nsArray) {
                    int i = Integer.parseInt(ns);
                    if (i > 0) {
                        result.add(i);
                    }
                }
            } catch (Exception e) {
                Logger.printStackTrace(e);
            }
        }
        // An empty result becomes [3], so the list is never empty or null.
        if (result.isEmpty()) {
            result.add(3);
        }
        return result;
    }

    @NonNull
    private static int[] getDrawActionBarTimes(@NonNull AdInfo adInfo) {
        // Default of three seconds for each of the three action-bar steps; the array is returned
        // whenever the setting is missing or too short.
        int[] times = {3, 3, 3};
        String drawActionBarTimesStr = adInfo.adBaseInfo.mABParams.drawActionBarTimes;
        if (TextUtils.isEmpty(drawActionBarTimesStr)) {
            return times;
        }

        try {
            String[] divideTimes = drawActionBarTimesStr.split(StringDecoder.decode(""));
            // With fewer than three tokens all defaults are kept; tokens after the third are
            // ignored.
            if (divideTimes.length < 3) {
                return times;
            }
            times[0] = Integer.parseInt(divideTimes[0]);
            times[1] = Integer.parseInt(divideTimes[1]);
            times[2] = Integer.parseInt(divideTimes[2]);
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
        return times;
    }

    public static int getFirstActionBarTime(@NonNull AdInfo adInfo) {
        int[] times = getDrawActionBarTimes(adInfo);
        // A zero or negative parsed value falls back to 3 seconds.
        if (times[0] > 0) {
            return times[0];
        }
        return 3;
    }

    public static int getSecondActionBarTime(@NonNull AdInfo adInfo) {
        int[] times = getDrawActionBarTimes(adInfo);
        // Times add up: the second time is its own gap plus the first time. Tokens 4, 5, 6 give 4,
        // 9 and 15; tokens 0, 0, 0 give 3, 6 and 9. Each call parses the setting again.
        int position = times[1] > 0 ? times[1] : 3;
        return position + getFirstActionBarTime(adInfo);
    }

    public static int getThirdActionBarTime(@NonNull AdInfo adInfo) {
        int[] times = getDrawActionBarTimes(adInfo);
        // Adds the third gap to getSecondActionBarTime, which in turn parses the setting again and
        // adds the first time.
        int position = times[2] > 0 ? times[2] : 3;
        return position + getSecondActionBarTime(adInfo);
    }

    @NonNull
    public static VideoPlayerInfo buildVideoData(@NonNull AdInfo adInfo) {
        // The first frame comes from getFirstFrameUrl and its size from the type-1 feature.
        String firstFrameUrl = getFirstFrameUrl(adInfo);
        int firstFrameWidth = getVideoWidth(adInfo);
        int firstFrameHeight = getVideoHeight(adInfo);
        boolean isBlurBackgroundFirstFrame;
        // A null-like or blank URL, or a zero dimension, switches to getCoverUrl and marks the
        // frame as a blur background. The fallback size reads the same type-1 feature, so a zero
        // dimension stays zero.
        if (StringUtils2.isNullString(firstFrameUrl)
                || StringUtils2.isBlank(firstFrameUrl)
                || firstFrameWidth == 0
                || firstFrameHeight == 0) {
            firstFrameUrl = getCoverUrl(adInfo);
            firstFrameWidth = getMaterialWidth(adInfo);
            firstFrameHeight = getMaterialHeight(adInfo);
            isBlurBackgroundFirstFrame = true;
        } else {
            isBlurBackgroundFirstFrame = false;
        }
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + firstFrameUrl + StringDecoder.decode("") + isBlurBackgroundFirstFrame + StringDecoder.decode(""));
        // The fourth constructor argument is always true here; only the URL, the size and the blur
        // flag vary.
        VideoPlayerInfo videoPlayerInfo = new VideoPlayerInfo(firstFrameUrl, firstFrameWidth, firstFrameHeight, true, isBlurBackgroundFirstFrame);
        return videoPlayerInfo;
    }

    public static String getWebPageTipbarText(AdInfo adInfo) {
        String text = adInfo.downloadSafeInfo.webPageTipbarText;
        // An empty tip-bar text is replaced by a decoded default.
        if (!TextUtils.isEmpty(text)) {
            return text;
        } else {
            return StringDecoder.decode("");
        }
    }

    public static boolean isSecWindowPopEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopSwitch;
    }

    public static boolean isSecWindowPopNoWifiEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopNoWifiSwitch;
    }

    public static int getMaterialJumpType(AdInfo adInfo) {
        if (adInfo.downloadSafeInfo.complianceInfo == null) {
            // Returns -1 when no compliance info exists, so callers can tell that case apart from
            // the stored jump type.
            return -1;
        }
        return adInfo.downloadSafeInfo.complianceInfo.materialJumpType;
    }

    public static boolean isWebPageTipbarEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.webPageTipbarSwitch;
    }

    public static int getAdStatusType(AdInfo adInfo) {
        if (adInfo != null) {
            // Status 0 maps to 1, statuses 1 to 4 map to 2, status 8 maps to 3, and every other
            // status, or a null AdInfo, maps to 0.
            switch (adInfo.status) {
                case 0:
                    return 1;
                case 1:
                case 2:
                case 3:
                case 4:
                    return 2;
                case 8:
                    return 3;
                default:
                    break;
            }
        }
        return 0;
    }

    @Nullable
    public static String getCorporationName(AdInfo adInfo) {
        return adInfo == null
                ? null
                : adInfo.adBaseInfo.corporationName;
    }

    public static String getInstallAppLabel(AdTemplate adTemplate) {
        // When the scene's ad style is 2, only inner-ad-type-7 ads and universe live ads continue;
        // every other ad gets the decoded default. This check tests adTemplate for null itself, so
        // it can run before the null test below.
        if (adTemplate != null && adTemplate.mAdScene != null && adTemplate.mAdScene.getAdStyle() == 2) {
            if (!(isInnerAdTypeSeven(AdTemplateHelper.getAdInfo(adTemplate)) || isUniverseLiveAd(AdTemplateHelper.getAdInfo(adTemplate)))) {
                return StringDecoder.decode("");
            }
        }
        if (adTemplate == null) {
            return StringDecoder.decode("");
        }
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        // An empty stored label gives the decoded default, just as a null template does.
        if (TextUtils.isEmpty(adInfo.adBaseInfo.installAppLabel)) {
            return StringDecoder.decode("");
        } else {
            return adInfo.adBaseInfo.installAppLabel;
        }
    }

    public static boolean isAggregateMiddlePageShowPath(AdTemplate template) {
        // Reads through AdTemplateHelper without any null check on the template or on the nested
        // objects.
        return AdTemplateHelper.getAdInfo(template).adBaseInfo.apiExpParam.aggregateMiddlePageShowPathSwitch;
    }

    public static String getRewardWebTaskCloseTemplateId(AdTemplate template) {
        return AdTemplateHelper.getAdInfo(template).adMatrixInfo.adDataV2.rewardWebTaskCloseInfo.templateId;
    }

    @Nullable
    public static String getIntroductionInfoUrl(AdInfo adInfo) {
        return adInfo == null
                ? null
                : adInfo.downloadSafeInfo.introductionInfoUrl;
    }

    @Nullable
    public static String getAppPrivacyUrl(AdInfo adInfo) {
        return adInfo == null
                ? null
                : adInfo.downloadSafeInfo.appPrivacyUrl;
    }

    public static String getPortraitUrl(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.portraitUrl;
    }

    @Deprecated
    public static boolean isInnerAdTypeFourOrFive(@NonNull AdInfo adInfo) {
        int innerType = adInfo.adStyleConfInfo.innerAdType;
        // Inner ad types 4 and 5 are treated the same way.
        return innerType == 4 || innerType == 5;
    }

    @Deprecated
    public static boolean isInnerAdTypeSeven(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 7;
    }

    public static boolean isUniverseLiveAd(@NonNull AdInfo adInfo) {
        // Needs universeLiveType 1 and a non-zero advertiser user id; either one alone is not
        // enough.
        return adInfo.adBaseInfo.universeLiveType == 1
                && getAdvertiserUserId(adInfo) != 0;
    }

    public static String getDeeplinkUrl(@NonNull AdInfo adInfo) {
        // Unlike getH5Url, there is no empty check here, so an empty deeplink is still passed to
        // UrlUtils.processUrl with the context, which may be null.
        final ContextService contextService = ServiceProvider.get(ContextService.class);
        Context context = null;
        if (contextService != null) {
            context = contextService.getContext();
        }

        return UrlUtils.processUrl(context, adInfo.adConversionInfo.deeplinkUrl,
                isClientProofreadTimeEnabled(adInfo));
    }

    public static String getAppDownloadUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.appDownloadUrl;
    }

    public static AdProductInfo getProductInfo(AdInfo adInfo) {
        return adInfo.adProductInfo;
    }

    public static String getMarketUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.marketUrl;
    }

    @Deprecated
    public static String formatNumber(int count) {
        // Uses a decoded pattern through formatWithPattern, with the count as the only format
        // argument.
        return formatWithPattern(count, StringDecoder.decode(""));
    }

    public static String intToText(int number) {
        // Puts the number between two decoded strings with plain string concatenation.
        return StringDecoder.decode("") + number + StringDecoder.decode("");
    }

    public static boolean hasPushTemplate(@NonNull AdInfo adInfo) {
        // A missing push template logs a debug message and gives false.
        if (TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.pushTKInfo.templateId)) {
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return false;
        }
        return true;
    }

    @SuppressWarnings("RedundantIfStatement")
    public static boolean isPushDue(@NonNull AdInfo adInfo) {
        // Push must be switched on in the style config before any timing is checked.
        if (!adInfo.adStyleConfInfo.adPushSwitch) {
            return false;
        }
        boolean pushDue = false;
        long pushAdShowtime = StorageUtils.getLastPushShowTime();
        // A stored show time of 0 or less means no earlier push, which makes a push due at once.
        if (pushAdShowtime > 0) {
            long pushIntervalSecond = adInfo.adStyleConfInfo.adPushIntervalTime;
            // A zero or negative interval falls back to 900 seconds, which is 15 minutes.
            pushIntervalSecond = pushIntervalSecond <= 0 ? 15 * 60 : pushIntervalSecond;
            long currentTimeMillis = System.currentTimeMillis();
            // The interval is a long, so the milliseconds product is long. Due only when the
            // elapsed time is strictly greater: with the default interval and a push 10 minutes
            // ago, 600000 is not greater than 900000, so the push is not due.
            if (currentTimeMillis - pushAdShowtime > pushIntervalSecond * 1000) {
                pushDue = true;
            }
        } else {
            pushDue = true;
        }

        // This method only reads the stored show time and never updates it.
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + pushDue);
        return pushDue;

    }

    public static boolean isOuterLiveAdUsable(@NonNull AdInfo adInfo) {
        // All three must hold: a universe live ad, a non-empty live stream URL from AdSceneHelper,
        // and the native-outer-live flag off.
        return isUniverseLiveAd(adInfo) &&
                !TextUtils.isEmpty(AdSceneHelper.getLiveStreamUrl(adInfo)) &&
                !isUseNativeForOuterLive(adInfo);
    }

    public static int getPushShowDelayMillis(@NonNull AdInfo adInfo) {
        // Seconds become milliseconds with int arithmetic, for example 2 becomes 2000.
        return adInfo.adStyleConfInfo.adPushShowAfterTime * 1000;
    }

    private static boolean isUseNativeForOuterLive(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.useNativeForOuterLiveAd;
    }

    public static long getCallBackAdvanceMs(@NonNull AdInfo info) {
        return info.adRewardInfo.callBackStrategyInfo.callBackAdvanceMs;
    }

    public static boolean isServerCheckEnabled(@NonNull AdInfo info) {
        return info.adRewardInfo.callBackStrategyInfo.serverCheckSwitch;
    }

    public static boolean isRewardAdvanceEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.rewardAdvanceSwitch;
    }

    public static KSAdInfoData buildKsAdInfoData(AdInfo adInfo) {
        // Fills KSAdInfoData from this class's readers: the video URL is the type-1 material URL,
        // the image list holds the type-2 URLs for codes 2 and 3, the cover comes from the type-1
        // coverUrl or is null, and the material type is the mapped code.
        return KSAdInfoData.obtain()
                .setAdDescription(getAdDescription(adInfo))
                .setProductName(getProductName(adInfo))
                .setAdSource(getAdSourceDescription(adInfo))
                .setVideoUrl(getVideoUrl(adInfo))
                .setMaterialType(getMaterialType(adInfo))
                .setAppIconUrl(getAdIconUrl(adInfo))
                .setAppName(getAppName(adInfo))
                .setImageList(getImageList(adInfo))
                .setVideoCoverImageUrl(getVideoCoverUrl(adInfo))
                .setInteractionType(getInteractionType(adInfo));
    }

    private static List<String> getImageList(AdInfo adInfo) {
        // Same collection rule as getMaterialUrls: type-2 URLs only, and only for material codes 2
        // and 3.
        final List<String> images = new ArrayList<>();
        final int materialType = getMaterialType(adInfo);
        switch (materialType) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 2 && !TextUtils.isEmpty(feature.materialUrl)) {
                        images.add(feature.materialUrl);
                    }
                }
                break;
            default:
                break;
        }
        return images;
    }

    private static String getVideoCoverUrl(AdInfo adInfo) {
        // Returns null rather than an empty string when the type-1 cover is empty, so KSAdInfoData
        // receives null in that case.
        final AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getImageMaterialFeature(adInfo);
        if (!TextUtils.isEmpty(materialFeature.coverUrl)) {
            return materialFeature.coverUrl;
        } else {
            return null;
        }
    }

    public static long getAdvertiserUserId(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.userId;
    }

    @NonNull
    public static String getSkipTips(AdInfo adInfo) {
        // Starts from the decoded default and replaces it only with non-empty splash skip tips; a
        // missing AdInfo or splash info keeps the default.
        String skipTips = StringDecoder.decode("");
        if (adInfo != null && adInfo.adSplashInfo != null &&
                adInfo.adSplashInfo.skipTips != null && !TextUtils.isEmpty(adInfo.adSplashInfo.skipTips)) {
            skipTips = adInfo.adSplashInfo.skipTips;
        }
        return skipTips;
    }

    public static AdInfo.CutRuleInfo getCutRuleInfo(AdInfo adInfo) {
        return adInfo.adSplashInfo.cutRuleInfo;
    }

    public static int getEndCardShowSecond(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowSecond;
    }

    public static boolean isEndCardShowCountDown(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowCountDown;
    }

    public static int getRetainWindowBasedAdShowCount(@NonNull AdInfo info) {
        return info.adInsertScreenInfo.retainWindowBasedAdShowCount;
    }

    public static int getRetainWindowDailyShowCount(@NonNull AdInfo info) {
        return info.adInsertScreenInfo.retainWindowDailyShowCount;
    }

    public static int getRetainWindowStyle(@NonNull AdInfo info) {
        return info.adInsertScreenInfo.retainWindowStyle;
    }

    public static String getRetainWindowText(@NonNull AdInfo info) {
        return info.adInsertScreenInfo.retainWindowText;
    }

    public static boolean isCycleAggregateEnabled(@NonNull AdInfo info) {
        return info.adInsertScreenInfo.cycleAggregateSwitch;
    }

    public static int getCycleAggregateStyle(@NonNull AdInfo info) {
        return info.adInsertScreenInfo.cycleAggregateStyle;
    }

    public static int getCycleAggregateInterval(@NonNull AdInfo info) {
        return info.adInsertScreenInfo.cycleAggregateInterval;
    }

    public static int getCycleAggregateDailyShowCount(@NonNull AdInfo info) {
        return info.adInsertScreenInfo.cycleAggregateDailyShowCount;
    }

    public static boolean isSkipTypeDelayed(@NonNull AdInfo adInfo) {
        // Skip types 2 and 3 count as delayed; isSkipAllowed accepts 0 and 2, so type 2 is both
        // delayed and allowed, and type 3 is delayed but not allowed.
        return adInfo.adSplashInfo.skipType == 2 ||
                adInfo.adSplashInfo.skipType == 3;
    }

    public static boolean isSkipAllowed(@Nullable AdInfo adInfo) {
        // A negative skipSecond rules out skipping before the type is even looked at.
        if (!isSkipSecondValid(adInfo)) {
            return false;
        }
        return adInfo.adSplashInfo.skipType == 0 || adInfo.adSplashInfo.skipType == 2;
    }

    public static boolean isSkipSecondValid(@Nullable AdInfo adInfo) {
        return adInfo.adSplashInfo.skipSecond >= 0;
    }

    public static boolean isCountdownShown(AdInfo adInfo) {
        // Only countdownShow equal to 1 shows the countdown; a missing AdInfo or splash info hides
        // it.
        return !(adInfo == null || adInfo.adSplashInfo == null)
                && adInfo.adSplashInfo.countdownShow == 1;
    }

    public static boolean isImpressionStatisticalChange(@NonNull AdInfo adInfo) {
        return adInfo.adSplashInfo.impressionStatisticalChangeSwitch;
    }

    public static int getImpressionLimitPercent(@NonNull AdInfo adInfo) {
        // A limit above 1, or of 0 or less, is replaced by 0.7f; a value inside that range, such
        // as 0.5, is used as it is.
        double percent = adInfo.adSplashInfo.impressionLimitSize > 1 ||
                adInfo.adSplashInfo.impressionLimitSize <= 0 ? 0.7f : adInfo.adSplashInfo.impressionLimitSize;
        // Converts the fraction to a whole percent by truncation: 0.5 gives 50.
        return (int) (percent * 100);
    }

    public static boolean isDownloadPauseEnabled(AdInfo adInfo) {
        return !(adInfo == null || adInfo.downloadSafeInfo == null)
                && adInfo.downloadSafeInfo.downloadPauseEnable;
    }

    public static String getSdkExtraData(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.sdkExtraData;
    }

    @Deprecated
    public static boolean isInnerAdTypeThree(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 3;
    }

    public static boolean isFollowed(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.followed;
    }

    @Deprecated
    public static boolean isInnerAdTypeOne(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 1;
    }

    @Nullable
    public static String getFansCountText(@NonNull AdInfo adInfo) {
        int fansCount = adInfo.advertiserInfo.fansCount;
        // Counts below 200, including zero and negatives, give null; from 200 to 9999 the plain
        // digits are returned.
        if (fansCount >= 200 && fansCount < 10000) {
            return String.valueOf(fansCount);
        } else if (fansCount >= 10000) {
            final DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(""));
            // Counts of 10000 or more are divided by 10000, so 25000 becomes 2.5, then formatted
            // with a decoded pattern and given a decoded suffix.
            final double result = fansCount / 10000.0;
            return decimalFormat.format(result) + StringDecoder.decode("");
        }
        return null;
    }

    public static String getBrief(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.brief;
    }

    public static String formatWithPattern(int count, String pattern) {
        // A null pattern is replaced by a decoded default; the count is the only format argument.
        return String.format(pattern == null ? StringDecoder.decode("") : pattern, count);
    }

    @Nullable
    public static String getAppPermissionInfoUrl(AdInfo adInfo) {
        return adInfo == null
                ? null
                : adInfo.downloadSafeInfo.appPermissionInfoUrl;
    }

    @Nullable
    public static String getIntroductionInfo(AdInfo adInfo) {
        return adInfo == null
                ? null
                : adInfo.downloadSafeInfo.introductionInfo;
    }

    @Deprecated
    public static boolean hasMerchantLiveReservation(@NonNull AdTemplate template) {
        final AdInfo adInfo = AdTemplateHelper.getAdInfo(template);
        final AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo = AdSceneHelper.getMerchantLiveReservationInfo(template);
        // Needs a non-null, non-empty reservation from AdSceneHelper and inner ad type 2.
        final boolean hasReservation = merchantLiveReservationInfo != null && !merchantLiveReservationInfo.isEmpty();
        return hasReservation && adInfo.adStyleConfInfo.innerAdType == 2;
    }

    public static boolean isExtraClickReward(@NonNull AdInfo adInfo) {
        // App ads never count as extra-click rewards, whatever adBaseInfo says.
        if (isAppAd(adInfo)) {
            return false;
        }
        return adInfo.adBaseInfo.extraClickReward;
    }

    public static boolean isExtraRewardLimited(@NonNull AdInfo adInfo) {
        // Limited when the reward time is shorter than the video: a 10-second reward on a
        // 30-second video gives 10000 < 30000, which is true.
        return isExtraClickReward(adInfo)
                && getRewardTimeMillis(adInfo) < getVideoDurationMillis(adInfo);
    }

    @Nullable
    public static SpannableString buildFansCountSpan(AdInfo adInfo, @ColorInt int color) {
        // No fans text, meaning fewer than 200 fans, means no span.
        final String fansCountText = getFansCountText(adInfo);
        if (fansCountText == null) {
            return null;
        }

        final String content = String.format(StringDecoder.decode(""), fansCountText);
        // Fills the decoded template with the count text and colors only its first occurrence; if
        // the template does not contain it, null is returned.
        final int countIndex = content.indexOf(fansCountText);
        if (countIndex >= 0) {
            final SpannableString spannableString = new SpannableString(content);
            // The span runs over exactly the count text; SPAN_INCLUSIVE_INCLUSIVE makes text
            // inserted at either edge take the same color.
            spannableString.setSpan(
                    new ForegroundColorSpan(color),
                    countIndex,
                    countIndex + fansCountText.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
            );
            return spannableString;
        }
        return null;
    }

    @Nullable
    public static String getPermissionInfo(AdInfo adInfo) {
        // Only the AdInfo is null-checked; downloadSafeInfo is read directly.
        return adInfo == null
                ? null
                : adInfo.downloadSafeInfo.permissionInfo;
    }
}
