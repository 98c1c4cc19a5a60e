package com.ixvomex.same.walk;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/** A loaded CSJ/GroMore reward video ad. */
public class AdInfo2 extends AdInfoHolder {
    public final TTRewardVideoAd sdkAdapter;

    public AdInfo2(TTRewardVideoAd sdkAdapter, String reqId) {
        super(reqId);
        this.sdkAdapter = sdkAdapter;
    }
}
