/*
 * Connects a GDT unified interstitial ad to the mediation custom interstitial loader. load builds
 * a listener that passes GDT callbacks on to the loader's call* methods, then creates and loads a
 * UnifiedInterstitialAD inside a runnable given to ThreadUtils.runOnThreadPool. showAd,
 * isReadyCondition and onDestroy all act on the shared unifiedAd field. Until load has created the
 * ad, and again after onDestroy clears it, showAd does nothing and isReadyCondition reports not
 * ready.
 */
package com.milavia.ad.sdk.channel.gm.gdtadapter;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.ixvomex.same.walk.StringDecoder;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class FunAdGdtInterstitial extends MediationCustomInterstitialLoader {

    /**
     * Volatile because it is written in one ThreadUtils runnable and read in others and in
     * listener callbacks; it is null before load creates the ad and after onDestroy.
     */
    public volatile UnifiedInterstitialAD unifiedAd;

    /**
     * Bidding type 1 is client bidding, where the ad's eCPM goes out with the load-success call;
     * any value other than 1 or 2 is neither mode.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    /**
     * Bidding type 2 is server bidding, where the ad is built from the getAdm() payload and its
     * eCPM is set back as the bid at show time.
     */
    public boolean isServerBidding() {
        return getBiddingType() == 2;
    }
    @Override
    public void load( Context context,  AdSlot adSlot,  MediationCustomServiceConfig serviceConfig) {

        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {

                // Only an Activity can build the GDT interstitial, so any other context ends the
                // load at once with failure code 40000.
                if ((context instanceof Activity)) {
                    UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
                        @Override
                        public void onADReceive() {
                            // reportLoadStatus just returns its flag, and the result is dropped
                            // here.
                            reportLoadStatus(FunAdGdtInterstitial.this, true);

                            if (isClientBidding()) {
                                 // unifiedAd is already assigned here because it is set before
                                 // loadAD starts the request; a negative eCPM is clamped, so -1
                                 // becomes 0 while 350.0 stays 350.0.
                                 double price = unifiedAd.getECPM();
                                price =  price < 0 ? 0 : price;
                                callLoadSuccess(price);
                            }else {
                                callLoadSuccess();
                            }
                        }

                        // Video caching and the two render callbacks raise no mediation event.
                        @Override
                        public void onVideoCached() {

                        }

                        @Override
                        public void onNoAD(AdError adError) {

                            reportLoadStatus(FunAdGdtInterstitial.this, false);
                            // A null error still fails the load, using the fallback code 40000.
                            if (adError != null) {
                                callLoadFail(adError.getErrorCode(),adError.getErrorMsg());
                            }else {
                                callLoadFail(40000, StringDecoder.decode(""));
                            }
                        }

                        @Override
                        public void onADOpened() {
                            callInterstitialAdOpened();
                        }

                        // Exposure, not opening, is what counts as the interstitial being shown to
                        // the mediation layer.
                        @Override
                        public void onADExposure() {
                            callInterstitialShow();
                        }

                        @Override
                        public void onADClicked() {
                            callInterstitialAdClick();
                        }

                        @Override
                        public void onADLeftApplication() {
                            callInterstitialAdLeftApplication();
                        }

                        @Override
                        public void onADClosed() {
                            callInterstitialClosed();
                        }

                        @Override
                        public void onRenderSuccess() {

                        }

                        @Override
                        public void onRenderFail() {

                        }
                    };

                    Activity activity = (Activity) context;
                    // Server bidding uses the constructor that also takes a null argument and the
                    // adm payload; other modes use the plain three-argument form.
                    if (isServerBidding()) {
                        unifiedAd = new UnifiedInterstitialAD(activity, serviceConfig.getADNNetworkSlotId(), listener, null, getAdm());
                    } else {
                        unifiedAd = new UnifiedInterstitialAD(activity, serviceConfig.getADNNetworkSlotId(), listener);
                    }

                    // Loading starts only after the field is assigned, so listener callbacks can
                    // read unifiedAd.
                    unifiedAd.loadAD();
                }else {
                    callLoadFail(40000, StringDecoder.decode(""));
                }
            }
        });
    }

    @Override
    public void showAd( Activity activity) {
        ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                // With no loaded ad, for example after onDestroy, the show request is dropped
                // silently.
                if ( unifiedAd != null) {
                    if (isServerBidding()) {
                        // Under server bidding the ad's own eCPM is passed back as the winning bid
                        // just before showing.
                        unifiedAd.setBidECPM(unifiedAd.getECPM());
                    }
                    unifiedAd.show(activity);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The superclass cleanup runs first; the GDT ad is destroyed later in a pooled task, and
        // clearing the field turns later show and ready checks into no-ops.
        super.onDestroy();

        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {

                if ( unifiedAd != null) {
                    unifiedAd.destroy();
                    unifiedAd = null;
                }
            }
        });
    }

    /**
     * Pause and resume only delegate to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Returns the given load result unchanged.
    public static boolean reportLoadStatus(FunAdGdtInterstitial interstitial, boolean isSuccess) {
        return isSuccess;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {

        // The validity check runs as a Callable on the thread pool, and a missing or invalid ad is
        // not ready.
        Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.runOnThreadPool(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                if (unifiedAd == null || !unifiedAd.isValid()) return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                else return MediationConstant.AdIsReadyStatus.AD_IS_READY;
            }
        });

        try {
            // The caller waits at most 500 ms; a timeout, an interrupt or an exception from call()
            // is caught and printed, and it falls through to not ready, as does a null result.
            MediationConstant.AdIsReadyStatus adIsReadyStatus = future.get(500L, TimeUnit.MILLISECONDS);
            return (adIsReadyStatus != null) ? adIsReadyStatus : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
