// Stand-in for the ad aggregator SDK's digest of a loaded ad (com.milavia.ad.sdk.internal.api.ripper.RippedAd), which
// no registry serves.
package com.milavia.ad.sdk.internal.api.ripper;

public class RippedAd {
}
