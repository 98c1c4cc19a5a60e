package com.kwad.sdk.core.lifecycle;

import android.app.ActivityManager;
import android.content.Context;

import com.kwad.sdk.service.ServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the ad SDK's app lifecycle monitor (not in the tree): foreground state and the listeners told when it returns. */
public final class AppLifecycleMonitor {
    private static final AppLifecycleMonitor INSTANCE = new AppLifecycleMonitor();
    private final List<AppLifecycleListener> listeners = new CopyOnWriteArrayList<>();

    public static AppLifecycleMonitor getInstance() {
        return INSTANCE;
    }

    public boolean isAppOnForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    public void registerListener(AppLifecycleListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(AppLifecycleListener listener) {
        listeners.remove(listener);
    }

    /** What the SDK's activity callbacks call when the app comes back to the foreground. */
    public void onBackToForeground() {
        for (AppLifecycleListener listener : listeners) {
            listener.onBackToForeground();
        }
    }
}
