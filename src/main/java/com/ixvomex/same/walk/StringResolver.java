package com.ixvomex.same.walk;

/** Hidden strings; no decoder here: each call hands back what it is given. */
public final class StringResolver {
    private StringResolver() {
    }

    public static String decode(String s) {
        return s;
    }

    public static String resolve(String s) {
        return s;
    }
}
