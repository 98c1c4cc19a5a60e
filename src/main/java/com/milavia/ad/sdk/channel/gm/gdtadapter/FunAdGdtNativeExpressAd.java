package com.milavia.ad.sdk.channel.gm.gdtadapter;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.qq.e.ads.nativ.NativeExpressADView;

/** A GDT template (express) ad as the mediation sees it: a view that GDT renders. */
public class FunAdGdtNativeExpressAd extends MediationCustomNativeAd {
    public final NativeExpressADView adView;
    public final MediationCustomServiceConfig config;

    public FunAdGdtNativeExpressAd(NativeExpressADView adView, MediationCustomServiceConfig config) {
        this.adView = adView;
        this.config = config;
        setExpressAd(true);
    }

    @Override
    public View getExpressView() {
        return adView;
    }

    @Override
    public void render() {
        adView.render();
    }

    @Override
    public void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }
}
