package com.ixvomex.same.walk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvivel.superpower.ui.SplashActivity;

/** Knows whether a splash screen (SplashActivity) is up: from its creation to its destruction. */
public final class SplashController implements Application.ActivityLifecycleCallbacks {
    private static final SplashController INSTANCE = new SplashController();

    private int splashCount;
    private Application application;

    private SplashController() {
    }

    public static SplashController getInstance() {
        return INSTANCE;
    }

    public static void init(Application application) {
        if (INSTANCE.application != application) {
            INSTANCE.application = application;
            INSTANCE.splashCount = 0;
            application.registerActivityLifecycleCallbacks(INSTANCE);
        }
    }

    public boolean isShowing() {
        return splashCount > 0;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (activity instanceof SplashActivity) {
            splashCount++;
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity instanceof SplashActivity && splashCount > 0) {
            splashCount--;
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
