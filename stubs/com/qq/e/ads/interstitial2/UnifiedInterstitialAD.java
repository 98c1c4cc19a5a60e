// Stand-in for the Tencent GDT ad SDK's interstitial ad (not served by any registry): no network; a load succeeds at once,
// a show opens, is exposed and closes. The eCPM is unknown (-1) until a bid price is set.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import java.util.Map;

public class UnifiedInterstitialAD {
    public final UnifiedInterstitialADListener listener;
    public int ecpm = -1;
    public boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> extra, String token) {
        this(activity, posId, listener);
    }

    public void loadAD() {
        loaded = true;
        listener.onADReceive();
    }

    public int getECPM() {
        return ecpm;
    }

    public void setBidECPM(int price) {
        ecpm = price;
    }

    public boolean isValid() {
        return loaded;
    }

    public void show(Activity activity) {
        if (!loaded) return;
        loaded = false;
        listener.onADOpened();
        listener.onADExposure();
        listener.onADClosed();
    }

    public void destroy() {
        loaded = false;
    }
}
