package com.ixvomex.same.walk;

import android.content.Context;

public final class PrefsReader {
    private PrefsReader() {
    }

    /** A string from the analytics glue's preferences (see PrefsProvider); "" if there is none. */
    public static String read(Context context, String key) {
        return context.getSharedPreferences(PrefsProvider.NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
