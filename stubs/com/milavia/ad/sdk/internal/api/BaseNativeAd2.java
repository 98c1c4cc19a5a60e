// Stand-in for the ad aggregator SDK's native ad data (com.milavia.ad.sdk.internal.api.BaseNativeAd2), which no
// registry serves.
package com.milavia.ad.sdk.internal.api;

public interface BaseNativeAd2 {
}
