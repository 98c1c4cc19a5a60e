package com.ixvomex.same.walk;

/** Hidden strings; no decoder here: each call hands back what it is given. */
public final class EncodedStrings {
    private EncodedStrings() {
    }

    public static String decode(String s) {
        return s;
    }
}
