package com.ixvomex.same.walk;

import android.app.ActivityThread;
import android.content.SharedPreferences;

/**
 * The server's user id for this device, kept across starts; empty until the account is first fetched, and after
 * logout.
 */
public class UserSession {
    private static final String PREFS = "user_session";
    private static final String KEY_USER_ID = "user_id";

    public static String getUserId() {
        return prefs().getString(KEY_USER_ID, "");
    }

    static void setUserId(String userId) {
        prefs().edit().putString(KEY_USER_ID, userId).apply();
    }

    static void clear() {
        prefs().edit().remove(KEY_USER_ID).apply();
    }

    private static SharedPreferences prefs() {
        return ActivityThread.currentApplication().getSharedPreferences(PREFS, 0);
    }
}
