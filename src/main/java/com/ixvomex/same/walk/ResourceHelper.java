package com.ixvomex.same.walk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.File;

/**
 * Resources taken from an APK file (a skin), which the Application and the activities hand out in place of their
 * own once one has been loaded. Without such a file, there are none and the app's own resources serve.
 */
public final class ResourceHelper {
    private static Resources customResources;

    private ResourceHelper() {
    }

    public static void init(Context context, String apkPath) {
        customResources = null;
        if (TextUtils.isEmpty(apkPath) || !new File(apkPath).isFile()) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, 0);
        if (info == null || info.applicationInfo == null) {
            return;
        }
        info.applicationInfo.sourceDir = apkPath;
        info.applicationInfo.publicSourceDir = apkPath;
        try {
            customResources = pm.getResourcesForApplication(info.applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            customResources = null;
        }
    }

    public static Resources getCustomResources() {
        return customResources;
    }
}
