// Stand-in for the ad aggregator SDK's ad-interaction callback (com.milavia.ad.sdk.FunAdInteractionListener), which no
// registry serves.
package com.milavia.ad.sdk;

public interface FunAdInteractionListener {
}
