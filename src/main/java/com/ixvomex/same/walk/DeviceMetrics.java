package com.ixvomex.same.walk;

import android.content.Context;
import android.os.BatteryManager;

/** The screen's size and density, and the battery level as a device's current value. */
public final class DeviceMetrics {
    private final Context context;

    private DeviceMetrics(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DeviceMetrics getInstance(Context context) {
        return new DeviceMetrics(context);
    }

    /** The battery level in percent. */
    public long getCurrentValue() {
        BatteryManager battery = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return battery == null ? 0 : battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    public static int getScreenWidth() {
        return ScreenUtil.getScreenWidth(AppContextHolder.appContext());
    }

    public static int getScreenHeight() {
        return ScreenUtil.getScreenHeight(AppContextHolder.appContext());
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    public static int getDensityDpi() {
        return AppContextHolder.appContext().getResources().getDisplayMetrics().densityDpi;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
