// Stand-in for the ad aggregator SDK's ad interaction listener (not served by any registry); no member is called.
package com.milavia.ad.sdk;

public interface FunAdInteractionListener {
}
