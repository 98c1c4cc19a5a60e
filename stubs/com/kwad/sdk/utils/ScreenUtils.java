package com.kwad.sdk.utils;

import android.content.Context;

/** Stand-in for the ad SDK's screen helper (not in the tree). */
public final class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
