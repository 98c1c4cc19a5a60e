package com.ixvomex.same.walk;

import androidx.annotation.Nullable;

/** The device ids the app lets the data SDK read; an id the app does not give is null. */
public interface AdSettings {
    @Nullable
    default String getAndroidId() {
        return null;
    }

    @Nullable
    default String getImei() {
        return null;
    }

    @Nullable
    default String getOaid() {
        return null;
    }

    @Nullable
    default String getMacAddress() {
        return null;
    }

    @Nullable
    default String getMac() {
        return getMacAddress();
    }

    @Nullable
    default String getInstaller() {
        return null;
    }
}
