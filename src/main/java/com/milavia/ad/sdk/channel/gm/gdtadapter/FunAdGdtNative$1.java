package com.milavia.ad.sdk.channel.gm.gdtadapter;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeUnifiedAD;

public class FunAdGdtNative$1 implements Runnable {
    public final FunAdGdtNative loader;
    public final Context context;
    public final AdSlot adSlot;
    public final MediationCustomServiceConfig config;

    public FunAdGdtNative$1(FunAdGdtNative loader, Context context, AdSlot adSlot, MediationCustomServiceConfig config) {
        this.loader = loader;
        this.context = context;
        this.adSlot = adSlot;
        this.config = config;
    }

    @Override
    public void run() {
        if (loader.isExpressRender()) {
            new NativeExpressAD(context, FunAdGdtNative.createAdSize(loader, adSlot), config.getADNNetworkSlotId(),
                    new FunAdGdtNative$1$2(this)).loadAD(adSlot.getAdCount());
        } else {
            new NativeUnifiedAD(context, config.getADNNetworkSlotId(), new FunAdGdtNative$1$1(this)).loadData(adSlot.getAdCount());
        }
    }
}
