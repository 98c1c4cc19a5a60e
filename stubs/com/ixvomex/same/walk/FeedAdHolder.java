// Stand-in for a part of the ad aggregator's CSJ channel (the aggregator SDK is not served by any registry; no network):
// a loaded feed ad and its slot.
package com.ixvomex.same.walk;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class FeedAdHolder {
    public final TTFeedAd ad;
    public String slotId;

    public FeedAdHolder(TTFeedAd ad) {
        this.ad = ad;
    }
}
