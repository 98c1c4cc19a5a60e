package com.ixvomex.same.walk;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppKeys {
    private AppKeys() {
    }

    /** The ad platform's app id is one of the hidden strings. */
    public static String getAppId() {
        return StringResolver.resolve("");
    }

    public static String getChannel() {
        return ChannelHelper.getChannel(AppContextHolder.appContext());
    }

    public static String getVersion() {
        Context context = AppContextHolder.appContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
