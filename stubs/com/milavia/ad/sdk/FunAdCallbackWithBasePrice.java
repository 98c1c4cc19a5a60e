// Stand-in for the ad aggregator SDK's ad-event callback with prices (com.milavia.ad.sdk.FunAdCallbackWithBasePrice),
// which no registry serves. The app subclasses it and calls super; the stand-in's own part of each event is a debug log.
package com.milavia.ad.sdk;

import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

public class FunAdCallbackWithBasePrice {
    public void onAdLoad(String pid, String adId, String adParams, String slotId, double price) {
        LogPrinter.d("onAdLoad %s %s %s %f", pid, adId, slotId, price);
    }

    public void onAdLoaded(String pid, String adId, String adParams, String slotId, double price) {
        LogPrinter.d("onAdLoaded %s %s %s %f", pid, adId, slotId, price);
    }

    public void onAdLoadError(String pid, String adId, String adParams, String slotId, double price, int errorCode,
            String errorMsg) {
        LogPrinter.d("onAdLoadError %s %s %d %s", pid, adId, errorCode, errorMsg);
    }

    public void onAdShow(String pid, String adId, String adParams, String slotId, double price) {
        LogPrinter.d("onAdShow %s %s %s %f", pid, adId, slotId, price);
    }

    public void onAdShowError(String pid, String adId, String adParams, double price, int errorCode, String errorMsg) {
        LogPrinter.d("onAdShowError %s %s %d %s", pid, adId, errorCode, errorMsg);
    }

    public void onAdClicked(String pid, String adId, String adParams, double price) {
        LogPrinter.d("onAdClicked %s %s", pid, adId);
    }

    public void onAdClose(String pid, String adId, String adParams, double price) {
        LogPrinter.d("onAdClose %s %s", pid, adId);
    }

    public void onRewardedVideo(String pid, String adId, String slotId, double price, boolean verify, int errorCode,
            String info) {
        LogPrinter.d("onRewardedVideo %s %s %b %d", pid, adId, verify, errorCode);
    }
}
