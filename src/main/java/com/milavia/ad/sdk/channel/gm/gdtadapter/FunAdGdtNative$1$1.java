/*
 * Listener for GDT self-rendered native ads, tied to a FunAdGdtNative$1 instance that supplies the
 * context, config and loader. onADLoaded wraps each GDT ad in a FunAdGdtNativeAd, attaches an
 * extra-info map and, under client bidding, a price, then reports the whole batch in one
 * callLoadSuccess. onNoAD reports failure with the GDT error or a fallback code.
 */
package com.milavia.ad.sdk.channel.gm.gdtadapter;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.ixvomex.same.walk.StringDecoder;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FunAdGdtNative$1$1 implements NativeADUnifiedListener {
    public final FunAdGdtNative$1 this$1;

    public FunAdGdtNative$1$1(FunAdGdtNative$1 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> ads) {

        List<MediationCustomNativeAd> nativeAdList = new ArrayList<>();
        // The list is iterated directly, so a null list throws NullPointerException; an empty list
        // still reports success with an empty result.
        for (NativeUnifiedADData ad : ads) {
            MediationCustomNativeAd mediationAd = new FunAdGdtNativeAd(this$1.context, ad, this$1.config);
            // Each wrapper gets its own new map holding the same three decoded entries.
            HashMap<String, Object> extraInfo = new HashMap<>();
            extraInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
            extraInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
            extraInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
            mediationAd.setMediaExtraInfo(extraInfo);
            if (this$1.loader.isClientBidding()) {
                double price = ad.getECPM();
                // Negative eCPM is clamped to 0, so -1 becomes 0 and 120.5 stays 120.5.
                price =  price < 0 ? 0 : price;
                mediationAd.setBiddingPrice(price);
            }
            nativeAdList.add(mediationAd);
        }
        this$1.loader.callLoadSuccess(nativeAdList);
    }

    @Override
    public void onNoAD(AdError adError) {

        if (adError != null) {
            this$1.loader.callLoadFail(adError.getErrorCode(), adError.getErrorMsg());
        } else {
            // A null error still fails the load, with fallback code 40000.
            this$1.loader.callLoadFail(40000, StringDecoder.decode(""));
        }
    }
}
