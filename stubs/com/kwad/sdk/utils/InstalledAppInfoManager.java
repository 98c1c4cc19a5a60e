package com.kwad.sdk.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the ad SDK's installed-app facts (not in the tree): package, name and version of an app, as JSON. */
public final class InstalledAppInfoManager {
    public static class AppPackageInfo {
        public String packageName, appName, versionName;
        public long versionCode, firstInstallTime;
    }

    @SuppressWarnings("deprecation")
    public static AppPackageInfo toAppPackageInfo(PackageInfo packageInfo, PackageManager packageManager) {
        AppPackageInfo info = new AppPackageInfo();
        info.packageName = packageInfo.packageName;
        info.versionName = packageInfo.versionName;
        info.versionCode = packageInfo.versionCode;
        info.firstInstallTime = packageInfo.firstInstallTime;
        info.appName = packageInfo.applicationInfo == null ? "" : String.valueOf(packageInfo.applicationInfo.loadLabel(packageManager));
        return info;
    }

    public static JSONObject toJson(AppPackageInfo info) throws JSONException {
        return new JSONObject().put("packageName", info.packageName).put("appName", info.appName)
                .put("versionName", info.versionName).put("versionCode", info.versionCode)
                .put("firstInstallTime", info.firstInstallTime);
    }
}
