/*
 * Listener for GDT native express ads, tied to a FunAdGdtNative$1 instance for config and loader.
 * onADLoaded wraps each view in a FunAdGdtNativeExpressAd and records it in expressAdMap before
 * reporting the batch. Later per-view callbacks for render, exposure, click and close look the
 * wrapper up in that map, so a view that is not in the map is ignored. An entry stays in the map
 * until its view's close callback removes it.
 */
package com.milavia.ad.sdk.channel.gm.gdtadapter;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.ixvomex.same.walk.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FunAdGdtNative$1$2 implements NativeExpressAD.NativeExpressADListener {
    /**
     * Maps each loaded express view to its wrapper and grows with every loaded ad until that ad is
     * closed.
     */
    public Map<NativeExpressADView, FunAdGdtNativeExpressAd> expressAdMap = new HashMap();
    public final FunAdGdtNative$1 this$1;

    public FunAdGdtNative$1$2(FunAdGdtNative$1 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> ads) {

        List<MediationCustomNativeAd> nativeAdList = new ArrayList<>();
        for (NativeExpressADView ad : ads) {
            // The cast a few lines down cannot fail because the wrapper is created here as
            // FunAdGdtNativeExpressAd.
            MediationCustomNativeAd mediationAd = new FunAdGdtNativeExpressAd(ad, this$1.config);
            HashMap<String, Object> extraInfo = new HashMap<>();
            extraInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
            extraInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
            extraInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
            mediationAd.setMediaExtraInfo(extraInfo);
            // Only under client bidding is a price set, with negative eCPM clamped to 0.
            if (this$1.loader.isClientBidding()) {
                double price = ad.getECPM();
                price =  price < 0 ? 0 : price;
                mediationAd.setBiddingPrice(price);
            }
            // Registered before callLoadSuccess so render callbacks that follow can find the
            // wrapper.
            expressAdMap.put(ad, (FunAdGdtNativeExpressAd) mediationAd);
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

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        FunAdGdtNativeExpressAd mediationAd = expressAdMap.get(adView);

        if (mediationAd != null) {
            // Success is reported with fixed layout constants, MATCH_PARENT width and WRAP_CONTENT
            // height, rather than measured pixel sizes.
            mediationAd.callRenderSuccess(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        FunAdGdtNativeExpressAd mediationAd = expressAdMap.get(adView);
        if (mediationAd != null) {

            // Render failure uses the fixed code 99999 and hands the failed view back.
            mediationAd.callRenderFail(adView, 99999, StringDecoder.decode(""));
        }
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        FunAdGdtNativeExpressAd mediationAd = expressAdMap.get(adView);
        if (mediationAd != null) {
            mediationAd.callAdShow();
        }
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        FunAdGdtNativeExpressAd mediationAd = expressAdMap.get(adView);
        if (mediationAd != null) {
            mediationAd.callAdClick();
        }
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        FunAdGdtNativeExpressAd mediationAd = expressAdMap.get(adView);
        if (mediationAd != null) {
            // The wrapper is destroyed first; the map entry is then removed even when no wrapper
            // was found.
            mediationAd.onDestroy();
        }

        expressAdMap.remove(adView);
    }

    /**
     * Leaving the application is not passed on to the wrapper.
     */
    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
    }
}
