package com.ixvomex.same.walk;

import android.content.Context;

import java.util.Map;

/**
 * Core of the data SDK behind AdSdkFacade: its context, its state and its events. The events go on to
 * EventTracker's queue until the SDK's own queue (EventStore) is wired in.
 */
public final class EventTracker2 {
    public static Context appContext;
    public static volatile boolean ready;

    private static String appId = "";
    private static boolean checkPassed;
    private static boolean debugMode;

    private EventTracker2() {
    }

    public static String getAppId() {
        return appId;
    }

    public static boolean isReady() {
        return ready;
    }

    public static boolean isCheckPassed() {
        return checkPassed;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void track(String eventName, Map<String, Object> params, boolean realtime) {
        EventTracker.track(eventName, params, realtime);
    }
}
