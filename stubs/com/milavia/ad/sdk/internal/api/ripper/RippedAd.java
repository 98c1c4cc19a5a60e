// Stand-in for the ad aggregator SDK's record of an ad's content read back from a channel's ad object (not served by any
// registry); no member is called.
package com.milavia.ad.sdk.internal.api.ripper;

public class RippedAd {
}
