package com.ixvomex.same.walk;

/**
 * The app's hidden strings pass through here. This build holds no decoder: each call hands back what it is given.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }

    public static String a(String s) {
        return s;
    }

    public static String decrypt(String s) {
        return s;
    }

    public static String addP(String s) {
        return s;
    }
}
