package com.milavia.ad.sdk.channel.gm.gdtadapter;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/** A self-rendered GDT native ad as the mediation sees it: its texts, rendered by the app. */
public class FunAdGdtNativeAd extends MediationCustomNativeAd {
    public final Context context;
    public final NativeUnifiedADData ad;
    public final MediationCustomServiceConfig config;

    public FunAdGdtNativeAd(Context context, NativeUnifiedADData ad, MediationCustomServiceConfig config) {
        this.context = context;
        this.ad = ad;
        this.config = config;
        setTitle(ad.getTitle());
        setDescription(ad.getDesc());
        setExpressAd(false);
    }

    @Override
    public void onDestroy() {
        ad.destroy();
        super.onDestroy();
    }
}
