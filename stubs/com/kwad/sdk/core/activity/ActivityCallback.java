package com.kwad.sdk.core.activity;

import android.app.Activity;

/** Stand-in for the ad SDK's activity event callback (not in the tree). */
public abstract class ActivityCallback {
    public abstract void onNotify(Object object);

    public void onActivityDestroyed(Activity activity) {
    }
}
