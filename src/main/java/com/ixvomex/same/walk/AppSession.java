package com.ixvomex.same.walk;

import android.text.TextUtils;

/**
 * The app's session with its server: active while the device has an account id.
 */
public class AppSession {
    private static final AppSession INSTANCE = new AppSession();

    public static AppSession get() {
        return INSTANCE;
    }

    public boolean isActive() {
        return !TextUtils.isEmpty(UserSession.getUserId());
    }
}
