// Stand-in for the ad aggregator SDK's ad factory (not served by any registry): what FunAdSdk.getAdFactory() hands out.
package com.milavia.ad.sdk;

public interface FunAdFactory {
    boolean isAdReady(String sid);
}
