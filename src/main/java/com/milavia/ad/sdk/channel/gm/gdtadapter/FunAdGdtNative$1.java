package com.milavia.ad.sdk.channel.gm.gdtadapter;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeUnifiedAD;

/** The load that FunAdGdtNative runs on the pool: a template (express) or a self-rendered GDT native ad. */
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
        String slotId = config.getADNNetworkSlotId();
        String token = loader.isServerBidding() ? loader.getAdm() : null;
        if (loader.isExpressRender()) {
            new NativeExpressAD(context, FunAdGdtNative.createAdSize(loader, adSlot), slotId,
                    new FunAdGdtNative$1$2(this), token).loadAD(1);
        } else {
            new NativeUnifiedAD(context, slotId, new FunAdGdtNative$1$1(this), token).loadData(1);
        }
    }
}
