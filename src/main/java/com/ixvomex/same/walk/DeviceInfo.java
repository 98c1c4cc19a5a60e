package com.ixvomex.same.walk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.pm.ShortcutManagerCompat;

/** Facts about this device and install that decide which path a screen takes. */
public final class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public String getChannel() {
        return ChannelHelper.getChannel(AppContextHolder.appContext());
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(AppContextHolder.appContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The subscriber id, where the app may read it; else "". */
    public static String getImsi() {
        try {
            TelephonyManager tm = (TelephonyManager) AppContextHolder.appContext().getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** Android 7.1, whose toasts crash on a dead window token unless ToastUtil.prepare() guards them. */
    public static boolean isSpecialRom() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1;
    }

    /** The launcher can't pin a shortcut, so leaving can't offer one. */
    public static boolean isExitBlocked() {
        return !ShortcutManagerCompat.isRequestPinShortcutSupported(AppContextHolder.appContext());
    }

    public static boolean isFoldable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && AppContextHolder.appContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE);
    }

    /** Notification settings per channel (Android 8 and later). */
    public static boolean usesChannelSettings() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** The app notification settings page that takes the package and uid as extras (Android 5 to 7.1). */
    public static boolean usesChannelSettingsCompat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    public static boolean usesAppDetails() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /** Notifications are a runtime permission (Android 13 and later): look again when the user comes back. */
    public static boolean checksOnResume() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
