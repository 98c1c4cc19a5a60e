package com.ixvomex.same.walk;

import android.app.Application;

/** Made once the SDKs may start (the Application's delayed start); logs the launch that they start in. */
public final class LaunchHelper {
    public LaunchHelper(Application application) {
        Logger.log("LaunchHelper", application.getPackageName() + " launch " + AppState.getInstance().getLaunchCount());
    }
}
