package com.ixvomex.same.walk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

/**
 * Base of the GroMore native ad views: a vertical layout inflated from XML that shows the bound ad.
 */
public abstract class GmNativeAdBaseView extends LinearLayout {
    public TTNativeAd ad;

    public GmNativeAdBaseView(Context context) {
        super(context);
    }

    public GmNativeAdBaseView(Context context, AttributeSet set) {
        super(context, set);
    }

    public GmNativeAdBaseView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    public void bindAd(TTNativeAd ad) {
        this.ad = ad;
    }

    public abstract MediationViewBinder getBinder();
}
