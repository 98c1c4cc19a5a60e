package com.kwad.sdk.d.a;

import android.content.Context;

/** Stand-in for the ad SDK's obfuscated screen helper (not in the tree): aK = the screen height in pixels, aL = the density. */
public final class a {
    public static int aK(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float aL(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
