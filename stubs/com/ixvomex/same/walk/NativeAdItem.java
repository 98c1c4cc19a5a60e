// Stand-in for a part of the ad aggregator's CSJ channel (the aggregator SDK is not served by any registry; no network):
// a loaded native ad and its slot id.
package com.ixvomex.same.walk;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class NativeAdItem {
    public final TTFeedAd ad;
    public final String sid;

    public NativeAdItem(TTFeedAd ad, String sid) {
        this.ad = ad;
        this.sid = sid;
    }
}
