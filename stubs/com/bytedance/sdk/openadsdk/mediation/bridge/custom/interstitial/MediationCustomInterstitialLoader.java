// Stand-in for the GroMore mediation SDK's custom interstitial loader (not served by any registry): the show callbacks an
// adapter reports are kept in order.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

public abstract class MediationCustomInterstitialLoader extends MediationCustomLoader {

    public abstract void showAd(Activity activity);

    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return loaded ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public void callInterstitialShow() {
        events.add("show");
    }

    public void callInterstitialAdOpened() {
        events.add("opened");
    }

    public void callInterstitialAdClick() {
        events.add("click");
    }

    public void callInterstitialAdLeftApplication() {
        events.add("leftApplication");
    }

    public void callInterstitialClosed() {
        events.add("closed");
    }
}
