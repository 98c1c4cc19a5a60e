package com.kwad.sdk.utils;

/** Stand-in for the ad SDK's build switches (not in the tree): a standard build without a custom OAID. */
public final class BuildUtils {
    public static boolean isCustomOaidMode() {
        return false;
    }

    public static String getCustomOaid() {
        return "";
    }
}
