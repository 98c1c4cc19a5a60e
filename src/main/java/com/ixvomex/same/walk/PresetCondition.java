package com.ixvomex.same.walk;

import androidx.core.app.NotificationManagerCompat;

/** The conditions that several ad rules share. */
public enum PresetCondition implements Condition<Boolean> {
    /** The server has turned the app's ad features on for this install. */
    FEATURE {
        @Override
        public Boolean call() {
            return DeviceStore.isAdEnabled();
        }
    },
    /** The app may post notifications. */
    NOTIFICATION {
        @Override
        public Boolean call() {
            return NotificationManagerCompat.from(AppContextHolder.appContext()).areNotificationsEnabled();
        }
    }
}
