// Stand-in for the ad aggregator SDK's logger (not served by any registry): writes to logcat; a message may be a format.
package com.milavia.ad.sdk.internal.api.utils;

import android.util.Log;

public class LogPrinter {
    static final String TAG = "FunAd";

    public static void v(String format, Object... args) {
        Log.v(TAG, String.format(format, args));
    }

    public static void d() {
        Log.d(TAG, new Throwable().getStackTrace()[1].toString());
    }

    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(Throwable e) {
        Log.e(TAG, "", e);
    }
}
