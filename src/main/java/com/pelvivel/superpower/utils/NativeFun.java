/*
 * Loads a native library on first class use and declares native hhh.
 */
package com.pelvivel.superpower.utils;

import com.ixvomex.same.walk.StringDecoder;

public class NativeFun {
    static {
        System.loadLibrary(StringDecoder.decode(""));
    }

    public static native void  hhh();
}
