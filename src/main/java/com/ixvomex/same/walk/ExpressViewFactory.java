package com.ixvomex.same.walk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;

/** Renders a template feed ad into a frame; its render, show and click go to the callback. */
public final class ExpressViewFactory {
    private ExpressViewFactory() {
    }

    public static View createView(Context context, TTFeedAd ad, ExpressViewCallback callback) {
        FrameLayout frame = new FrameLayout(context);
        ad.setExpressRenderListener(callback);
        ad.render();
        View adView = ad.getAdView();
        if (adView != null && adView.getParent() == null) {
            frame.addView(adView);
        }
        return frame;
    }
}
