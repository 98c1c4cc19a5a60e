package com.kwad.sdk.utils;

import android.content.Context;

/** Stand-in for the ad SDK's package version lookup (not in the tree): the installed versionName, or "". */
public final class PackageVersionUtils {
    public static String getVersionName(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
