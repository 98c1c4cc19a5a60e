package com.ixvomex.same.walk;

import android.app.Application;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;

/**
 * The ad SDKs' services, set up after the consent; the SDKs are stand-ins without services of their own, so this
 * logs what they would start with.
 */
public final class ServiceSetup {
    private ServiceSetup() {
    }

    public static void setup(Application application) {
        Logger.log("ServiceSetup", application.getPackageName() + ": " + MobadsPermissionSettings.describe());
    }
}
