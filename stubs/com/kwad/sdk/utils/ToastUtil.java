package com.kwad.sdk.utils;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the ad SDK's toast helper (not in the tree). */
public final class ToastUtil {
    public static void show(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
