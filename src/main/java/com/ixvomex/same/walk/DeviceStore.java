package com.ixvomex.same.walk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the device keeps about the server's decision on this install: the login state (-1 until the remote config
 * has answered; then 1 when the config id is a blocked one, else 0), the config id, and the last ad prices.
 */
public final class DeviceStore {
    private DeviceStore() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.appContext().getSharedPreferences("DeviceStore", Context.MODE_PRIVATE);
    }

    public static int getLoginState() {
        return prefs().getInt("loginState", -1);
    }

    /** The decision is pending as long as the remote config has not answered. */
    public static boolean isPendingLogin() {
        return getLoginState() == -1;
    }

    public static void saveFlag(boolean blocked) {
        setStatusValue(blocked ? 1 : 0);
    }

    public static int getStatusValue() {
        return getLoginState();
    }

    public static void setStatusValue(int state) {
        prefs().edit().putInt("loginState", state).apply();
    }

    public static boolean isAdEnabled() {
        return getLoginState() == 0;
    }

    public static void saveConfigId(String configId) {
        prefs().edit().putString("configId", configId).apply();
    }

    public static String getUserId() {
        return AppUtils.getDeviceId();
    }

    public static void recordAdLoadPrice(int cents) {
        prefs().edit().putInt("adLoadPrice", cents).apply();
    }

    public static void recordAdLoadedPrice(int cents) {
        prefs().edit().putInt("adLoadedPrice", cents).apply();
    }

    public static void recordPreviousPrice(int cents) {
        prefs().edit().putInt("previousPrice", cents).apply();
    }

    public static boolean isSwitchChecked() {
        return prefs().getBoolean("switchChecked", false);
    }

    public static void setSwitchChecked(boolean checked) {
        prefs().edit().putBoolean("switchChecked", checked).apply();
    }
}
