// Stand-in for the ad aggregator's device-id SDK (not served by any registry): the Android id and installer come from the
// system; this host has no OAID service, so the OAID is empty, and IMEI and MAC are not readable (null).
package com.milavia.openid.sdk;

import android.content.Context;
import android.provider.Settings;

public class FunOpenIDSdk {
    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid("");
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getInstaller(Context context) {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    public static String getImei(Context context) {
        return null;
    }

    public static String getMAC(Context context) {
        return null;
    }
}
