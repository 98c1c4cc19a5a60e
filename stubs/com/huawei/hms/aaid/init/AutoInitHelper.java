package com.huawei.hms.aaid.init;

import android.content.Context;

/**
 * Stand-in for Huawei push's auto-init (not served). There is no push service here, so the switch is only kept and
 * doAutoInit has nothing to start.
 */
public final class AutoInitHelper {
    private static volatile boolean autoInitEnabled = true;

    private AutoInitHelper() {
    }

    public static void setAutoInitEnabled(Context context, boolean enabled) {
        autoInitEnabled = enabled;
    }

    public static void doAutoInit(Context context) {
    }
}
