/*
 * A singleton front for EventTracker2. init and sendEvent first check permissions through
 * PermissionHelper, while the readiness, check and config queries pass straight through.
 * isSecureSettingEnabled reads an integer from secure settings, where an absent value counts as 0
 * and so gives false. isSdkActive is true only when a stored SdkState exists and its state is 1.
 */
package com.ixvomex.same.walk;

import android.app.Application;
import android.provider.Settings;

import androidx.annotation.NonNull;

public class AdSdkFacade {
    public static final String settingKey = StringResolver.resolve("");
    public static final AdSdkFacade instance = new AdSdkFacade();

    public boolean isSecureSettingEnabled() {
        return Settings.Secure.getInt(EventTracker2.appContext.getContentResolver(), StringResolver.resolve(""), 0) != 0;
    }

    public boolean isSdkActive() {
        boolean isReady = EventTracker2.ready;
        SdkState currentState = PrefsProvider.getSdkState();
        // A missing state, or any state other than 1, counts as inactive.
        return currentState != null && currentState.state == 1;
    }

    public void sendEvent(@NonNull String eventName) {
        // Without the permissions the event is dropped with no error or log.
        if (!PermissionHelper.hasPermissions(EventTracker2.appContext, EventTracker2.getAppId())) return;
        EventTracker2.track(eventName, null, false);
    }

    public String getSettingKey() { return settingKey; }

    public static AdSdkFacade getInstance() { return instance; }

    public AdSettings getConfig() {
        return EventTracker2.getConfigOrDefault();
    }

    public void init(@NonNull Application application, @NonNull AdConfig config) {
        // Init is skipped silently unless the application holds the permissions the config lists,
        // so later isReady calls report whatever EventTracker2 holds without it.
        if (!PermissionHelper.hasPermissions(application, config.getPermissions())) return;
        EventTracker2.init(application, config);
    }

    public boolean isReady() {
        return EventTracker2.isReady();
    }

    public boolean isAllowed() {
        return EventTracker2.isCheckPassed();
    }
}
