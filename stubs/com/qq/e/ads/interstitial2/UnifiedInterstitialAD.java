// Stand-in for the GDT ad SDK's interstitial ad (com.qq.e.ads.interstitial2.UnifiedInterstitialAD), which no registry
// serves. No network: a load succeeds at once; a show opens and exposes the ad, and it closes on the next turn of the
// main loop. The stand-in holds no auction, so its price is unknown (-1), as the real SDK reports an ad without one.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedInterstitialAD {
    public static final int ERROR_NOT_LOADED = 4014;

    private final UnifiedInterstitialADListener listener;
    private volatile boolean loaded;
    private volatile boolean shown;
    private volatile boolean destroyed;
    private int bidEcpm = -1;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    /** Server bidding: the ad comes with the token the bid was won with. */
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
            Map<String, String> loadParams, String token) {
        this(activity, posId, listener);
    }

    public void loadAD() {
        if (destroyed) {
            return;
        }
        loaded = true;
        shown = false;
        listener.onADReceive();
        listener.onRenderSuccess();
        listener.onVideoCached();
    }

    public int getECPM() {
        return bidEcpm;
    }

    /** The price the server bid was won with. */
    public void setBidECPM(int price) {
        bidEcpm = price;
    }

    public boolean isValid() {
        return loaded && !shown && !destroyed;
    }

    public void show(Activity activity) {
        if (!isValid()) {
            listener.onNoAD(new AdError(ERROR_NOT_LOADED, "no loaded ad to show"));
            return;
        }
        shown = true;
        listener.onADOpened();
        listener.onADExposure();
        new Handler(Looper.getMainLooper()).post(listener::onADClosed);
    }

    public void destroy() {
        destroyed = true;
    }
}
