package com.ixvomex.same.walk;

import android.content.Context;
import android.content.SharedPreferences;

/** Where the notification rules count their shows per day. */
public final class NotifyPrefs {
    private NotifyPrefs() {
    }

    public static SharedPreferences get() {
        return AppContextHolder.appContext().getSharedPreferences("NotifyPrefs", Context.MODE_PRIVATE);
    }
}
