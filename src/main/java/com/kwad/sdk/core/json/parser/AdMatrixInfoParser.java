/*
 * Converts an AdMatrixInfo.AdDataV2 between its model form and JSON: a list of TemplateData
 * entries followed by 36 nested template models, each of which parses and serialises itself.
 * parseJson rebuilds every one of these fields from the object, creating new instances rather than
 * updating old ones. toJson writes them back in the same order under the keys from
 * StringDecoder.decode. The two helpers must stay in step, since a field added to one and not the
 * other is lost on a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless: both methods work only on their arguments, so one instance can serve any number of
 * models.
 */
public final class AdMatrixInfoParser implements JsonParser {
    /**
     * Fills the given model in place and throws ClassCastException if it is not an
     * AdMatrixInfo.AdDataV2.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdDataV2((AdMatrixInfo.AdDataV2) jsonModel, jSONObject);
    }

    /**
     * Returns the object passed in with the fields added, or a new object when null is passed.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildAdDataV2Json((AdMatrixInfo.AdDataV2) jsonModel, jSONObject);
    }

    /**
     * When the object is null nothing is touched and the model keeps whatever it held; otherwise
     * every field below is replaced.
     */
    private static void parseAdDataV2(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jSONObject) {
        if (jSONObject != null) {
            // The list is replaced before the array is looked up, so a missing key or a value that
            // is not an array leaves an empty list rather than null or the old entries.
            adDataV2.templateDataList = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    // optJSONObject(i) returns null for an element that is not an object, yet a
                    // TemplateData is still created and added for it unless its parseJson throws,
                    // so the list length follows the array length. Example: an array of three
                    // objects and one number gives four entries.
                    AdMatrixInfo.TemplateData templateData = new AdMatrixInfo.TemplateData();
                    templateData.parseJson(optJSONArray.optJSONObject(i));
                    adDataV2.templateDataList.add(templateData);
                }
            }
            // Each nested model is assigned to its field before its parseJson runs, so the field
            // holds the new instance even if parsing it throws, and the child receives null when
            // its key is missing or does not hold an object.
            AdMatrixInfo.BottomBannerInfo bottomBannerInfo = new AdMatrixInfo.BottomBannerInfo();
            adDataV2.bottomBannerInfo = bottomBannerInfo;
            bottomBannerInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            // Stored in actionBarInfo, the same field toJson reads back, so the pairing holds
            // despite the different type name.
            AdMatrixInfo.ActionBarInfoNew actionBarInfoNew = new AdMatrixInfo.ActionBarInfoNew();
            adDataV2.actionBarInfo = actionBarInfoNew;
            actionBarInfoNew.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.AggregationCardInfo aggregationCardInfo = new AdMatrixInfo.AggregationCardInfo();
            adDataV2.aggregationCardInfo = aggregationCardInfo;
            aggregationCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            // BaseMatrixTemplate is the type for many slots that have no class of their own, this
            // one and several further down among them.
            AdMatrixInfo.BaseMatrixTemplate halfCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
            adDataV2.halfCardInfo = halfCardInfo;
            halfCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.EndCardInfo endCardInfo = new AdMatrixInfo.EndCardInfo();
            adDataV2.endCardInfo = endCardInfo;
            endCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.InterstitialCardInfo interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo();
            adDataV2.interstitialCardInfo = interstitialCardInfo;
            interstitialCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            // AdMatrixInfo.FeedInfo backs three fields, this one and the two live entries below,
            // each read from the key decoded on its line into a separate instance.
            AdMatrixInfo.FeedInfo feedInfo = new AdMatrixInfo.FeedInfo();
            adDataV2.feedInfo = feedInfo;
            feedInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.FeedTKInfo feedTKInfo = new AdMatrixInfo.FeedTKInfo();
            // Stored in feedTKCardInfo, which buildAdDataV2Json writes from the same field.
            adDataV2.feedTKCardInfo = feedTKInfo;
            feedTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            // A separate FeedInfo instance from feedInfo, so changing one leaves the other as
            // parsed.
            AdMatrixInfo.FeedInfo liveMediaInfo = new AdMatrixInfo.FeedInfo();
            adDataV2.adUnionFeedLiveMediaInfo = liveMediaInfo;
            liveMediaInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.FeedInfo liveTemplateInfo = new AdMatrixInfo.FeedInfo();
            adDataV2.adUnionFeedLiveTemplateInfo = liveTemplateInfo;
            liveTemplateInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            // All BaseMatrixTemplate slots share one type, so swapping two of them still compiles;
            // the field named on each line here must match the one written with the same key in
            // buildAdDataV2Json.
            AdMatrixInfo.BaseMatrixTemplate complianceCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
            adDataV2.complianceCardInfo = complianceCardInfo;
            complianceCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.BaseMatrixTemplate downloadConfirmCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
            adDataV2.downloadConfirmCardInfo = downloadConfirmCardInfo;
            downloadConfirmCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.SplashInfo splashInfo = new AdMatrixInfo.SplashInfo();
            adDataV2.splashInfo = splashInfo;
            splashInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.NeoVideoInfo neoVideoInfo = new AdMatrixInfo.NeoVideoInfo();
            adDataV2.neoVideoInfo = neoVideoInfo;
            neoVideoInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.FullScreenInfo fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
            adDataV2.fullScreenInfo = fullScreenInfo;
            fullScreenInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.BaseMatrixTemplate middleTKCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
            adDataV2.middleTKCardInfo = middleTKCardInfo;
            middleTKCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.BaseMatrixTemplate actionBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
            adDataV2.actionBarTKInfo = actionBarTKInfo;
            actionBarTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.BaseMatrixTemplate topBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
            adDataV2.topBarTKInfo = topBarTKInfo;
            topBarTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            // SplashPlayCardTKInfo and SplashEndCardTKInfo have dedicated types, unlike the plain
            // BaseMatrixTemplate slots around them.
            AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo = new AdMatrixInfo.SplashPlayCardTKInfo();
            adDataV2.splashPlayCardTKInfo = splashPlayCardTKInfo;
            splashPlayCardTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo = new AdMatrixInfo.SplashEndCardTKInfo();
            adDataV2.splashEndCardTKInfo = splashEndCardTKInfo;
            splashEndCardTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.TopFloorTKInfo topFloorTKInfo = new AdMatrixInfo.TopFloorTKInfo();
            adDataV2.topFloorTKInfo = topFloorTKInfo;
            topFloorTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo = new AdMatrixInfo.ActivityMiddlePageInfo();
            adDataV2.activityMiddlePageInfo = activityMiddlePageInfo;
            activityMiddlePageInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.BaseMatrixTemplate confirmTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
            adDataV2.confirmTKInfo = confirmTKInfo;
            confirmTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.BaseMatrixTemplate playendTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
            adDataV2.playendTKInfo = playendTKInfo;
            playendTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.BaseMatrixTemplate activityTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
            adDataV2.activityTKInfo = activityTKInfo;
            activityTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.BaseMatrixTemplate neoTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
            adDataV2.neoTKInfo = neoTKInfo;
            neoTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            // The three reward entries use three distinct types, so each reads its own shape of
            // JSON through its own parseJson.
            AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo = new AdMatrixInfo.RewardVideoInteractInfo();
            adDataV2.rewardVideoInteractInfo = rewardVideoInteractInfo;
            rewardVideoInteractInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
            adDataV2.rewardVideoTaskInfo = rewardVideoTaskInfo;
            rewardVideoTaskInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo = new AdMatrixInfo.RewardWebTaskCloseInfo();
            adDataV2.rewardWebTaskCloseInfo = rewardWebTaskCloseInfo;
            rewardWebTaskCloseInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo = new AdMatrixInfo.MerchantLiveReservationInfo();
            adDataV2.merchantLiveReservationInfo = merchantLiveReservationInfo;
            merchantLiveReservationInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.PushTKInfo pushTKInfo = new AdMatrixInfo.PushTKInfo();
            adDataV2.pushTKInfo = pushTKInfo;
            pushTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.BaseMatrixTemplate splashActionBarInfo = new AdMatrixInfo.BaseMatrixTemplate();
            adDataV2.splashActionBarInfo = splashActionBarInfo;
            splashActionBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.BaseMatrixTemplate videoLiveTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
            adDataV2.videoLiveTKInfo = videoLiveTKInfo;
            videoLiveTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo = new AdMatrixInfo.PreLandingPageTKInfo();
            adDataV2.preLandingPageTKInfo = preLandingPageTKInfo;
            preLandingPageTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            AdMatrixInfo.InstalledActivateInfo installedActivateInfo = new AdMatrixInfo.InstalledActivateInfo();
            adDataV2.installedActivateInfo = installedActivateInfo;
            installedActivateInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
            // This is the last field read; any field added after it needs a matching putModel in
            // buildAdDataV2Json to survive serialisation.
            AdMatrixInfo.BaseMatrixTemplate videoImageTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
            adDataV2.videoImageTKInfo = videoImageTKInfo;
            videoImageTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        }
    }

    /**
     * Writes every field without a null or zero check, unlike the scalar parsers in this package;
     * what happens to a null model is left to JsonUtils.putModel.
     */
    private static JSONObject buildAdDataV2Json(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The list goes through putValue rather than putModel because it is a collection of models
        // rather than a single one; after parsing a non-null object it is never null.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adDataV2.templateDataList);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.bottomBannerInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.actionBarInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.aggregationCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.halfCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.endCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.interstitialCardInfo);
        // feedInfo and the two live FeedInfo fields are written as three separate entries, in the
        // order they were read.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.feedInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.feedTKCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.adUnionFeedLiveMediaInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.adUnionFeedLiveTemplateInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.complianceCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.downloadConfirmCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.splashInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.neoVideoInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.fullScreenInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.middleTKCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.actionBarTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.topBarTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.splashPlayCardTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.splashEndCardTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.topFloorTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.activityMiddlePageInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.confirmTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.playendTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.activityTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.neoTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.rewardVideoInteractInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.rewardVideoTaskInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.rewardWebTaskCloseInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.merchantLiveReservationInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.pushTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.splashActionBarInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.videoLiveTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.preLandingPageTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.installedActivateInfo);
        // Mirrors the last read in parseAdDataV2; the object returned is the one written into, so
        // a caller passing an existing object keeps its other keys.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), adDataV2.videoImageTKInfo);
        return jSONObject;
    }
}
