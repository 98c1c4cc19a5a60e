package com.kwad.sdk.core.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.kwad.sdk.service.ServiceProvider;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the ad SDK's activity monitor (not in the tree): the resumed activity, and callbacks when one is destroyed. */
public final class ActivityMonitor {
    private static final List<ActivityCallback> CALLBACKS = new CopyOnWriteArrayList<>();
    private static WeakReference<Activity> current = new WeakReference<>(null);
    private static boolean registered;

    public static synchronized void ensureInit() {
        if (registered || !(ServiceProvider.getContext() instanceof Application)) {
            return;
        }
        registered = true;
        ((Application) ServiceProvider.getContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { current = new WeakReference<>(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { current = new WeakReference<>(a); }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }

            @Override
            public void onActivityDestroyed(Activity a) {
                for (ActivityCallback callback : CALLBACKS) {
                    callback.onActivityDestroyed(a);
                }
            }
        });
    }

    public static Activity getCurrentActivity() {
        return current.get();
    }

    public static void register(ActivityCallback callback) {
        CALLBACKS.add(callback);
    }

    public static void unregister(ActivityCallback callback) {
        CALLBACKS.remove(callback);
    }
}
