package com.ixvomex.same.walk;

import android.app.Application;
import android.util.Log;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;

/** Starts the Baidu ad SDK once its permission settings are made; the SDK is a stand-in with nothing more to start. */
public final class MobadsSetup {
    private static final String TAG = "MobadsSetup";

    private MobadsSetup() {
    }

    public static void setup(Application application) {
        Log.i(TAG, "Baidu ads for " + application.getPackageName() + ": " + MobadsPermissionSettings.describe());
    }
}
