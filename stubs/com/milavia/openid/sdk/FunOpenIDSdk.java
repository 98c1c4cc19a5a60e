// Stand-in for the ad aggregator's device-id SDK (com.milavia.openid.sdk.FunOpenIDSdk), which no registry serves.
// The OAID comes from a phone maker's id service, which this host lacks, so it is reported empty, as the real SDK
// reports it on such a device; the other ids are read from the system as far as it gives them to an app.
package com.milavia.openid.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public final class FunOpenIDSdk {
    private FunOpenIDSdk() {
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(""));
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getInstaller(Context context) {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    /** Android hands apps no hardware address (API 23 and up); this is what it gives instead. */
    public static String getMAC(Context context) {
        return "02:00:00:00:00:00";
    }

    /** The IMEI needs a permission only system apps get, so an app gets none. */
    public static String getImei(Context context) {
        return null;
    }
}
