// Stand-in for the ad aggregator SDK's ad-type tag (com.milavia.ad.sdk.FunAdType), which no registry serves.
package com.milavia.ad.sdk;

public final class FunAdType {
    private final AdType adType;

    public FunAdType(AdType adType) {
        this.adType = adType;
    }

    public AdType getAdType() {
        return adType;
    }

    public enum AdType {
        REWARD,
        FULL_SCREEN,
        INTERSTITIAL
    }
}
