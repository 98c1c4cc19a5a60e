package com.ixvomex.same.walk;

import android.util.Log;

import ms.bz.bd.c.o4;

/**
 * Guarded entry to the security SDK's native dispatcher (o4.a): the call goes to the native library when it is loaded;
 * without it (it is not in the tree) the command has no result, null, instead of an UnsatisfiedLinkError.
 */
public final class CV {
    private static volatile boolean nativeMissing;

    private CV() {
    }

    public static Object a(int a, int b, long c, String m, Object p) {
        if (nativeMissing) {
            return null;
        }
        try {
            return o4.a(a, b, c, m, p);
        } catch (UnsatisfiedLinkError e) {
            nativeMissing = true;
            Log.w("CV", "security SDK native library not loaded: commands answer null", e);
            return null;
        }
    }
}
