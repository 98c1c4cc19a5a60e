package com.ixvomex.same.walk;

import android.content.Context;
import android.content.SharedPreferences;

/** The ad SDK glue's own preferences. */
public final class AdPreferences {
    public static final SharedPreferences preferences =
            AppContextHolder.appContext().getSharedPreferences("AdPreferences", Context.MODE_PRIVATE);

    private AdPreferences() {
    }
}
