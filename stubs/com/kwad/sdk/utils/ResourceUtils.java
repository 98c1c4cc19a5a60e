package com.kwad.sdk.utils;

import android.content.Context;
import android.content.res.Resources;

/** Stand-in for the ad SDK's resource lookup (not in the tree): resources by name in the host app. */
public final class ResourceUtils {
    public static Resources getResources(Context context) {
        return context.getResources();
    }

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
