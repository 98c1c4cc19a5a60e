// Stand-in for the ad aggregator SDK's ad type (not served by any registry): the kinds whose windows the click capture
// (internal.api.adclkevent) follows.
package com.milavia.ad.sdk;

public class FunAdType {
    public final AdType adType;

    public FunAdType(AdType adType) {
        this.adType = adType;
    }

    public AdType getAdType() {
        return adType;
    }

    public enum AdType {
        REWARD, FULL_SCREEN, INTERSTITIAL
    }
}
