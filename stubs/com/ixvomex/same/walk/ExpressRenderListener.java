// Stand-in for a part of the ad aggregator's CSJ channel (the aggregator SDK is not served by any registry; no network):
// the render listener of an express feed ad; the aggregator's render reporting is not rebuilt.
package com.ixvomex.same.walk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public class ExpressRenderListener implements MediationExpressRenderListener {
    public final FeedAdManager manager;
    public final FeedAdHolder holder;
    public final String slotId;

    public ExpressRenderListener(FeedAdManager manager, FeedAdHolder holder, String slotId) {
        this.manager = manager;
        this.holder = holder;
        this.slotId = slotId;
    }

    @Override
    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
    }
}
