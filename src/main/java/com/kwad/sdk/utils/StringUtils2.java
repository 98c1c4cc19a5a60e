package com.kwad.sdk.utils;

/** String helpers of the ad SDK; only the members that the code calls. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
