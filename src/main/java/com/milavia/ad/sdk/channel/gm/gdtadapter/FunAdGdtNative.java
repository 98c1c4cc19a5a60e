/*
 * Native ad loader for GDT under the mediation layer. load only hands a FunAdGdtNative$1, built
 * from this loader, the context, slot and config, to ThreadUtils.runOnThreadPool, and the
 * listeners in this package report results back through this loader. The listeners call the
 * bidding helpers to decide whether to attach prices, and createAdSize works out the requested ad
 * size from the slot.
 */
package com.milavia.ad.sdk.channel.gm.gdtadapter;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.ixvomex.same.walk.StringDecoder;
import com.qq.e.ads.nativ.ADSize;

import java.util.Map;

public class FunAdGdtNative extends MediationCustomNativeLoader {

    /**
     * Bidding type 1 is client bidding, where the listeners attach a clamped eCPM price to each
     * ad.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    /**
     * Bidding type 2 is server bidding; other values match neither helper.
     */
    public boolean isServerBidding() {
        return getBiddingType() == 2;
    }

    @Override
    public void load( Context context,  AdSlot adSlot,  MediationCustomServiceConfig serviceConfig) {

        ThreadUtils.runOnThreadPool(new FunAdGdtNative$1(this, context, adSlot, serviceConfig));

    }

    /**
     * Defaults to full width with automatic height, and a positive accepted image width replaces
     * only the width, so 600 gives ADSize(600, AUTO_HEIGHT) while 0 or a negative value keeps
     * FULL_WIDTH.
     */
    public static ADSize createAdSize(FunAdGdtNative adapter, AdSlot adSlot) {

        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        if (adSlot.getImgAcceptedWidth() > 0) {
            adSize = new ADSize(adSlot.getImgAcceptedWidth(), ADSize.AUTO_HEIGHT);
        }
        return adSize;
    }

    private static final String TAG = StringDecoder.decode("") + FunAdGdtNative.class.getSimpleName();

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
    }
}
