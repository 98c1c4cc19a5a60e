// Stand-in for the ad aggregator SDK's ad-event callback (not served by any registry): the app overrides the events it
// follows.
package com.milavia.ad.sdk;

public abstract class FunAdCallbackWithBasePrice {
    public void onAdLoad(String pid, String adId, String adParams, String slotId, double price) {
    }

    public void onAdLoaded(String pid, String adId, String adParams, String slotId, double price) {
    }

    public void onAdLoadError(String pid, String adId, String adParams, String slotId, double price, int errorCode,
                              String errorMsg) {
    }

    public void onAdShow(String pid, String adId, String adParams, String slotId, double price) {
    }

    public void onAdShowError(String pid, String adId, String adParams, double price, int errorCode, String errorMsg) {
    }

    public void onAdClicked(String pid, String adId, String adParams, double price) {
    }

    public void onAdClose(String pid, String adId, String adParams, double price) {
    }

    public void onRewardedVideo(String pid, String adId, String slotId, double price, boolean verify, int errorCode,
                                String info) {
    }
}
