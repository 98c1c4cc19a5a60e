package com.kwad.sdk.utils;

import android.content.Context;

/** Stand-in for the ad SDK's app-version helper (not in the tree): the host app's versionName. */
public final class AppVersions {
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
