package com.kwad.sdk.m;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;

/** Stand-in for the ad SDK's obfuscated context helpers (not in the tree). */
public final class l {
    /** The theme a context was made with (0 if it cannot tell). */
    public static int do__2(Context context) {
        try {
            Object id = context.getClass().getMethod("getThemeResId").invoke(context);
            return id instanceof Integer ? (Integer) id : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /** An inflater of the original context that inflates into the wrapper. */
    public static LayoutInflater b(Context original, Context wrapper) {
        return LayoutInflater.from(original).cloneInContext(wrapper);
    }

    /** Whether the context is the application's own. */
    public static boolean du(Context context) {
        return context instanceof Application;
    }
}
