package com.milavia.ad.sdk.channel.gm.gdtadapter;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.qq.e.ads.nativ.NativeUnifiedADData;

public class FunAdGdtNativeAd extends MediationCustomNativeAd {
    public final Context context;
    public final NativeUnifiedADData adData;
    public final MediationCustomServiceConfig config;

    public FunAdGdtNativeAd(Context context, NativeUnifiedADData adData, MediationCustomServiceConfig config) {
        this.context = context;
        this.adData = adData;
        this.config = config;
    }
}
