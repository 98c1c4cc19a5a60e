package com.ixvomex.same.walk;

import com.bytedance.sdk.openadsdk.TTFeedAd;

/** A loaded CSJ/GroMore feed ad and the placement it was loaded for. */
public class FeedAdHolder extends AdInfoHolder {
    public final TTFeedAd feedAd;
    public String slotId;

    public FeedAdHolder(TTFeedAd feedAd) {
        super(null);
        this.feedAd = feedAd;
    }
}
