package com.kwad.sdk.utils;

import android.content.Context;

/** Stand-in for the ad SDK's app-info helper (not in the tree): the host app's version name. */
public final class AppInfoUtils {
    public static String getAppVersion(Context context) {
        return context == null ? "" : AppVersions.getAppVersion(context);
    }
}
