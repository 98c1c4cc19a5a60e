package com.milavia.ad.sdk.channel.gm.gdtadapter;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.qq.e.ads.nativ.NativeExpressADView;

public class FunAdGdtNativeExpressAd extends MediationCustomNativeAd {
    public final NativeExpressADView adView;
    public final MediationCustomServiceConfig config;

    public FunAdGdtNativeExpressAd(NativeExpressADView adView, MediationCustomServiceConfig config) {
        this.adView = adView;
        this.config = config;
    }
}
