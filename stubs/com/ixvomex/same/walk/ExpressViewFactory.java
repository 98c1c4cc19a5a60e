// Stand-in for a part of the ad aggregator's CSJ channel (the aggregator SDK is not served by any registry; no network):
// the express view of a native ad is the ad's own view.
package com.ixvomex.same.walk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class ExpressViewFactory {
    public static View createView(Context context, TTFeedAd ad, ExpressViewCallback callback) {
        return ad.getAdView();
    }
}
