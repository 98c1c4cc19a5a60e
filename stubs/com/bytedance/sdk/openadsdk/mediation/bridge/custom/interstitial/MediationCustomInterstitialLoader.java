// Stand-in for the GroMore mediation's base of custom interstitial loaders
// (com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader), which no
// registry serves: the adapter loads and shows; its call* methods report to the mediation core.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

public abstract class MediationCustomInterstitialLoader extends MediationCustomBaseLoader {
    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    public abstract void showAd(Activity activity);

    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }

    public void callLoadSuccess() {
        reportSuccess(null, null);
    }

    public void callLoadSuccess(double ecpm) {
        reportSuccess(ecpm, null);
    }

    public void callInterstitialShow() {
        report("show");
    }

    public void callInterstitialAdOpened() {
        report("opened");
    }

    public void callInterstitialAdClick() {
        report("click");
    }

    public void callInterstitialAdLeftApplication() {
        report("leftApplication");
    }

    public void callInterstitialClosed() {
        report("closed");
    }
}
