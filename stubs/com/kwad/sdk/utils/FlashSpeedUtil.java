package com.kwad.sdk.utils;

import com.kwad.sdk.core.log.Logger;

/** Stand-in for the ad SDK's load-speed marks (not in the tree): logs each mark with its time. */
public final class FlashSpeedUtil {
    public static void flag(String key, String step) {
        Logger.d("FlashSpeedUtil", key + " " + step + " " + System.currentTimeMillis());
    }
}
