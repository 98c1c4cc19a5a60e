package com.ixvomex.same.walk;

import com.bytedance.sdk.openadsdk.TTFeedAd;

/** A loaded native ad and the placement id it is shown under. */
public class NativeAdItem {
    public final TTFeedAd ad;
    public final String sid;

    public NativeAdItem(TTFeedAd ad, String sid) {
        this.ad = ad;
        this.sid = sid;
    }
}
