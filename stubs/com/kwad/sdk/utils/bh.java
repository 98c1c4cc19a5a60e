package com.kwad.sdk.utils;

import android.content.Context;

/** Stand-in for the ad SDK's obfuscated screen-size helper (not in the tree). */
public final class bh {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
