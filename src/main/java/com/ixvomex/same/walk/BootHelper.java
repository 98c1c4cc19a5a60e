package com.ixvomex.same.walk;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;

/**
 * Hands the data SDK's start events to the app (the Application forwards them to EventTracker): once a listener is
 * set, the time this process took from its start to the data SDK's start.
 */
public final class BootHelper {
    public static final String BOOT_EVENT = "boot";

    public interface EventListener {
        void onEvent(String key, String value);
    }

    private static EventListener listener;

    private BootHelper() {
    }

    public static void setEventListener(Context context, EventListener eventListener) {
        listener = eventListener;
        if (listener != null) {
            long bootMs = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
            listener.onEvent(BOOT_EVENT, String.valueOf(bootMs));
        }
    }
}
