// Stand-in for the ad aggregator SDK's entry point (com.milavia.ad.sdk.FunAdSdk), which no registry serves. No network:
// init keeps the settings and reports its modules ready at once; whether an ad is ready is answered by the stand-in
// ad loader (com.ad.FLAdLoader), which holds the loaded ads. Only the members the app calls.
package com.milavia.ad.sdk;

import com.ad.FLAdLoader;

public final class FunAdSdk {
    private static final AdFactory FACTORY = new AdFactory();
    private static volatile FunAdConfig config;
    private static volatile FunAdCallbackWithBasePrice callback;
    private static volatile JumpParameter jumpParameter = new JumpParameter();

    private FunAdSdk() {
    }

    public static void init(FunAdConfig adConfig, FunAdCallbackWithBasePrice adCallback, SdkInitializeCallback initCallback) {
        config = adConfig;
        callback = adCallback;
        if (initCallback != null) {
            initCallback.onModulesInitComplete();
            initCallback.onComplete();
        }
    }

    public static AdFactory getAdFactory() {
        return FACTORY;
    }

    public static void setJumpParameter(JumpParameter parameter) {
        jumpParameter = parameter == null ? new JumpParameter() : parameter;
    }

    /** Ads by id. */
    public static final class AdFactory {
        private AdFactory() {
        }

        public boolean isAdReady(String adId) {
            return FLAdLoader.isAdReady(adId);
        }
    }

    /** How far an ad's landing page may lead. */
    public static class JumpParameter {
        public int normalLdCound;
        public boolean needUpLayers;
        public int referLimit;
    }

    public interface SdkInitializeCallback {
        void onComplete();

        void onModulesInitComplete();
    }
}
