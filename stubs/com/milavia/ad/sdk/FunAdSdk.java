// Stand-in for the ad aggregator SDK's entry (not served by any registry; no network): init finishes at once, keeps the
// config and the app's ad callback, and follows the resumed activity for the aggregator's click capture
// (internal.api.adclkevent); every ad is ready once the SDK is initialised.
package com.milavia.ad.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.milavia.ad.sdk.internal.api.adclkevent.AdClkInfoManager;
import com.milavia.ad.sdk.internal.api.adclkevent.ResumeActivityCacheManager;

public class FunAdSdk {
    public static FunAdConfig config;
    public static FunAdCallbackWithBasePrice callback;
    public static JumpParameter jumpParameter;

    public static void init(FunAdConfig adConfig, FunAdCallbackWithBasePrice adCallback, SdkInitializeCallback initCallback) {
        ((Application) adConfig.appContext).registerActivityLifecycleCallbacks(new ActivityTracker());
        config = adConfig;
        callback = adCallback;
        initCallback.onModulesInitComplete();
        initCallback.onComplete();
    }

    public static FunAdFactory getAdFactory() {
        return sid -> config != null;
    }

    public static void setJumpParameter(JumpParameter parameter) {
        jumpParameter = parameter;
    }

    public interface SdkInitializeCallback {
        void onComplete();

        void onModulesInitComplete();
    }

    public static class JumpParameter {
        public int normalLdCound;
        public int needUpLayers;
        public int referLimit;
    }

    static class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            ResumeActivityCacheManager.getInstance().updateCurrentActivity(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            AdClkInfoManager.getInstance().removeActivityObserver(activity);
            ResumeActivityCacheManager.getInstance().release(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
