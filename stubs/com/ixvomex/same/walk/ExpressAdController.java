// Stand-in for a part of the ad aggregator's CSJ channel (the aggregator SDK is not served by any registry; no network):
// shows a native ad in the views the app inflated; the aggregator's show reporting is not rebuilt.
package com.ixvomex.same.walk;

import android.view.View;
import android.view.ViewGroup;

import com.milavia.ad.sdk.FunAdInteractionListener;

import java.util.List;

public class ExpressAdController {
    public void showCustomAd(NativeAdItem item, String pid, ViewGroup container, List<View> clickViews,
                             List<View> creativeViews, FunAdInteractionListener listener) {
        View adView = item.ad.getAdView();
        if (adView != null && adView.getParent() == null) container.addView(adView);
    }

    public static void reportShowStart(ExpressAdController controller, NativeAdItem item, String[] sids) {
    }
}
