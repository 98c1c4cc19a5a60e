package com.kwad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.kwad.sdk.service.ServiceProvider;

import java.util.Map;

/** Stand-in for the ad SDK's storage (not in the tree): keeps values in SharedPreferences of the SDK's context. */
public final class StorageUtils {
    private static final String DEFAULT = "ksadsdk_storage";

    private static SharedPreferences prefs(Context context, String name) {
        Context ctx = context != null ? context : ServiceProvider.getContext();
        return ctx == null ? null : ctx.getSharedPreferences(TextUtils.isEmpty(name) ? DEFAULT : name, Context.MODE_PRIVATE);
    }

    public static String getString(String name, String key, String def) {
        SharedPreferences sp = prefs(null, name);
        return sp == null ? def : sp.getString(key, def);
    }

    public static void putString(String name, String key, String value) {
        SharedPreferences sp = prefs(null, name);
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }

    public static long getLong(String name, String key, long def) {
        SharedPreferences sp = prefs(null, name);
        return sp == null ? def : sp.getLong(key, def);
    }

    public static void putLong(String name, String key, long value) {
        SharedPreferences sp = prefs(null, name);
        if (sp != null) {
            sp.edit().putLong(key, value).apply();
        }
    }

    public static void remove(String name, String key) {
        SharedPreferences sp = prefs(null, name);
        if (sp != null) {
            sp.edit().remove(key).apply();
        }
    }

    public static Map<String, ?> getAll(Context context, String name) {
        SharedPreferences sp = prefs(context, name);
        return sp == null ? null : sp.getAll();
    }

    private static void save(Context context, String key, String value) {
        SharedPreferences sp = prefs(context, DEFAULT);
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }

    public static String getDailyPopupRecord() {
        return getString(DEFAULT, "dailyPopupRecord", "");
    }

    public static void saveDailyPopupRecord(Context context, String json) {
        save(context, "dailyPopupRecord", json);
    }

    public static String getDailyShowRecord() {
        return getString(DEFAULT, "dailyShowRecord", "");
    }

    public static void saveDailyShowRecord(Context context, String json) {
        save(context, "dailyShowRecord", json);
    }

    public static String getDailyPlayRecord() {
        return getString(DEFAULT, "dailyPlayRecord", "");
    }

    public static void saveDailyPlayRecord(Context context, String json) {
        save(context, "dailyPlayRecord", json);
    }

    public static String getUserAgent() {
        return getString(DEFAULT, "userAgent", "");
    }

    public static long getLastPushShowTime() {
        return getLong(DEFAULT, "lastPushShowTime", 0L);
    }
}
