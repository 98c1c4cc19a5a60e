package com.ixvomex.same.walk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public final class AppUtils {
    private AppUtils() {
    }

    /** The device's Android ID; where it has none, an id made once and kept. */
    public static String getDeviceId() {
        String androidId = DeviceInfo.getAndroidId();
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences prefs = AppContextHolder.appContext().getSharedPreferences("AppUtils", Context.MODE_PRIVATE);
        String id = prefs.getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("deviceId", id).apply();
        }
        return id;
    }
}
