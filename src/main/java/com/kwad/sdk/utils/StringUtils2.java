package com.kwad.sdk.utils;

/** String helpers of the ad SDK; only the members that the code calls. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Empty, or the text "null" that a JSON null becomes. */
    public static boolean isNullString(String s) {
        return s == null || s.length() == 0 || "null".equalsIgnoreCase(s);
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }
}
