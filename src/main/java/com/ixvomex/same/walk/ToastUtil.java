package com.ixvomex.same.walk;

import android.widget.Toast;

public final class ToastUtil {
    private static boolean guarded;

    private ToastUtil() {
    }

    /** From now on, the toasts shown here are guarded (see SafeToast). */
    public static void prepare() {
        guarded = true;
    }

    public static void show(String text) {
        Toast toast = Toast.makeText(AppContextHolder.appContext(), text, Toast.LENGTH_SHORT);
        (guarded ? SafeToast.guard(toast) : toast).show();
    }
}
