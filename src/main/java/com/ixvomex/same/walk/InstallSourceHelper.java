package com.ixvomex.same.walk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** Which store or installer put a package on the device, as the system knows it. */
public final class InstallSourceHelper {
    private InstallSourceHelper() {
    }

    /** The installer's package name; "" when the system knows none (e.g. installed over adb). */
    public static String getInstallSource(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        String installer = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                installer = pm.getInstallSourceInfo(packageName).getInstallingPackageName();
            } else {
                installer = pm.getInstallerPackageName(packageName);
            }
        } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
            // Not installed: no source
        }
        return installer == null ? "" : installer;
    }
}
