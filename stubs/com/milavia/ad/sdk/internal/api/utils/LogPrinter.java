// Stand-in for the ad aggregator SDK's logger (com.milavia.ad.sdk.internal.api.utils.LogPrinter), which no registry
// serves: it writes to the Android log under one tag, the message built from a format and its arguments.
package com.milavia.ad.sdk.internal.api.utils;

import android.util.Log;

import java.util.Locale;

public final class LogPrinter {
    private static final String TAG = "FunAdSdk";

    private LogPrinter() {
    }

    public static void v(String format, Object... args) {
        Log.v(TAG, message(format, args));
    }

    public static void d() {
        Log.d(TAG, caller());
    }

    public static void d(String format, Object... args) {
        Log.d(TAG, message(format, args));
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, message(format, args));
    }

    public static void e(Throwable t) {
        Log.e(TAG, caller(), t);
    }

    private static String message(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return String.valueOf(format);
        }
        try {
            return String.format(Locale.ROOT, format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    /** The method that called the logger, for the calls that give no message. */
    private static String caller() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        StackTraceElement at = trace.length > 2 ? trace[2] : trace[trace.length - 1];
        return at.getClassName() + "." + at.getMethodName();
    }
}
