// Stand-in for the ad aggregator SDK's ad-interaction callback (com.milavia.ad.sdk.FunAdInteractionListener), which no
// registry serves: what a shown ad tells the screen that showed it, by the ad's placement id.
package com.milavia.ad.sdk;

public interface FunAdInteractionListener {
    void onAdShow(String sid);

    void onAdClicked(String sid);

    void onAdClose(String sid);

    void onAdError(String sid);

    void onRewardedVideo(String sid, boolean verified);
}
