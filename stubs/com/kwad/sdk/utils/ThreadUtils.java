package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;

/** Stand-in for the ad SDK's thread helper (not in the tree): runs tasks on the main looper. */
public class ThreadUtils {
    private static Handler handler;

    private static synchronized Handler ui() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            ui().post(task);
        }
    }

    public static void postOnUiThread(Runnable task) {
        ui().post(task);
    }

    public static void runOnUiThreadDelay(Runnable task, long delayMs) {
        ui().postDelayed(task, delayMs);
    }

    public static void postDelayed(Runnable task, Object token, long delayMs) {
        ui().postDelayed(task, delayMs);
    }

    public static void removeCallbacks(Runnable task) {
        ui().removeCallbacks(task);
    }

    public static boolean isNullString(String s) {
        return TextUtils.isEmpty(s);
    }

    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
