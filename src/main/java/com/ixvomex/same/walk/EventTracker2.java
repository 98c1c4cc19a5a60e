package com.ixvomex.same.walk;

import android.app.Application;
import android.content.Context;

import java.util.Map;

/**
 * Core of the data SDK behind AdSdkFacade: its context, its state and its events. The events go on to
 * EventTracker, which hands them to the SDK's own queue (EventStore) once init has run.
 */
public final class EventTracker2 {
    public static Context appContext;
    public static volatile boolean ready;

    private static String appId = "";
    private static boolean checkPassed;
    private static boolean debugMode;
    private static AdConfig config;

    private EventTracker2() {
    }

    /** Starts the data SDK with the app's settings (AdSdkFacade.init). */
    public static void init(Application application, AdConfig adConfig) {
        appContext = application;
        config = adConfig;
        debugMode = adConfig.debug;
        ready = true;
    }

    /** The device ids the app gives the SDK; before init, none. */
    public static AdSettings getConfigOrDefault() {
        return config != null ? config.settings : new AdSettings() {
        };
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
