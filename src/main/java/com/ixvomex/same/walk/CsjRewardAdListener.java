/*
 * Forwards reward-video ad events to an AdReporter, tagging each report with the ad id and some
 * with the request id from AdInfo2. The shown and clicked flags are passed to the reporter before
 * they are set. So the first show or bar click reports false, and later ones report true.
 * onRewardArrived reads the error code, error message and reward name from the Bundle, logs them
 * and reports the verify result, while onRewardVerify only logs.
 */
package com.ixvomex.same.walk;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

import java.util.HashMap;

public class CsjRewardAdListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final AdReporter reporter;
    public final String adId;
    public final AdInfo2 adInfo;
    /**
     * Stays false until the first onAdShow has been reported. It tells the reporter whether a show
     * is a repeat.
     */
    public boolean shown;
    public boolean clicked;

    public CsjRewardAdListener(AdReporter reporter, String adId, AdInfo2 adInfo) {
        this.reporter = reporter;
        this.adId = adId;
        this.adInfo = adInfo;
    }

    @Override
    public void onAdShow() {
        LogPrinter.d();
        HashMap<String, Object> extraMap1 = new HashMap<>();
        extraMap1.put("", adId);
        extraMap1.put("p_req_id", adInfo.getReqId());
        adInfo.sdkAdapter.getMediationManager().getShowEcpm();
        AdReporter.reportShow(reporter, adInfo, shown, extraMap1);
        shown = true;
    }

    @Override
    public void onAdVideoBarClick() {
        LogPrinter.d();
        HashMap<String, Object> extraMap1 = new HashMap<>();
        extraMap1.put("", adId);
        extraMap1.put("p_req_id", adInfo.getReqId());
        AdReporter.reportVideoBarClick(reporter, adInfo, clicked, extraMap1);
        clicked = true;
    }

    @Override
    public void onAdClose() {
        LogPrinter.d();
        AdReporter.reportClose(reporter, adInfo, adId);
    }

    @Override
    public void onVideoComplete() {
        LogPrinter.d();
        HashMap<String, Object> extraMap1 = new HashMap<>();
        extraMap1.put("", adId);
        AdReporter.reportVideoComplete(reporter, adInfo, extraMap1);
    }

    @Override
    public void onVideoError() {
        LogPrinter.d();
        // Reports code 0 and a fixed message, because this callback carries no error details.
        AdReporter.reportVideoError(reporter, adInfo, 0, "F:onVideoError", adId);
    }

    @Override
    public void onRewardArrived(boolean rewardVerify, int rewardAmount, Bundle bundle) {
        // Keys missing from the Bundle read as 0 or null. The logged amount is the callback's
        // rewardAmount parameter.
        int errorCode = bundle.getInt("reward_extra_key_error_code");
        String errorMsg = bundle.getString("reward_extra_key_error_msg");
        String rewardName = bundle.getString("reward_extra_key_reward_name");
        bundle.getInt("reward_extra_key_reward_amount");
        bundle.getFloat("reward_extra_key_reward_propose");
        LogPrinter.d("onRewardVerify rewardVerify:%b rewardAmount:%d rewardName:%s errCode:%d errMsg:%s",
                rewardVerify, rewardAmount, rewardName, errorCode, errorMsg);
        HashMap<String, Object> extraMap1 = new HashMap<>();
        extraMap1.put("", adId);
        extraMap1.put("p_req_id", adInfo.getReqId());
        AdReporter.reportRewardVerify(reporter, adInfo, rewardVerify, errorCode, extraMap1);
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount,
                               String rewardName, int errorCode, String errorMsg) {
        LogPrinter.d();
    }

    @Override
    public void onSkippedVideo() {
        LogPrinter.e("GmRewardVideoAd onSkippedVideo");
        HashMap<String, Object> extraMap1 = new HashMap<>();
        extraMap1.put("", adId);
        AdReporter.reportSkip(reporter, adInfo, extraMap1);
    }
}
