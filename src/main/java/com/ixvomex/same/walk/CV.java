package com.ixvomex.same.walk;

/**
 * The Java side that ms.bz.bd.c.o4.invoke calls in place of the native o4.a: the native security library is not in the
 * tree, so the payload comes back as it was given.
 */
public class CV {
    public static Object a(int a, int b, long c, String m, Object p) {
        return p;
    }
}
