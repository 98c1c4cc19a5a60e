package com.kwad.sdk.core.log;

/** Stand-in for the ad SDK's obfuscated logger alias (not in the tree): hands each call to Logger. */
public final class c {
    public static void d(String tag, String msg) { Logger.d(tag, msg); }
    public static void e(String tag, String msg) { Logger.e(tag, msg); }
    public static void printStackTrace(Throwable t) { Logger.printStackTrace(t); }
}
