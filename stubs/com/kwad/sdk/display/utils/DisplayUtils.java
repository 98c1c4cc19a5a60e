package com.kwad.sdk.display.utils;

import android.content.Context;

/** Stand-in for the ad SDK's display helper (not in the tree). */
public final class DisplayUtils {
    public static int dip2px(Context context, float dp) {
        return context == null ? 0 : (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
