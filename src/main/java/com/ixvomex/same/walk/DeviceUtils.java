package com.ixvomex.same.walk;

import android.text.format.Formatter;

import java.util.Random;

public final class DeviceUtils {
    private static final Random RANDOM = new Random();

    private DeviceUtils() {
    }

    public static String getDeviceId() {
        return AppUtils.getDeviceId();
    }

    /** A random step, 1 to 1024 (kilobytes), by which the live wallpaper's traffic count grows. */
    public static long getRandomDelay() {
        return 1 + RANDOM.nextInt(1024);
    }

    public static String formatKilobytes(long kilobytes) {
        return Formatter.formatShortFileSize(AppContextHolder.appContext(), kilobytes * 1024);
    }
}
