package com.ixvomex.same.walk;

/** Hidden strings; no decoder here: each call hands back what it is given. */
public final class ls {
    private ls() {
    }

    public static String a(String s) {
        return s;
    }
}
