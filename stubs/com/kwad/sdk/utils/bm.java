package com.kwad.sdk.utils;

/** Stand-in for the ad SDK's obfuscated thread helper (not in the tree): the same work as ThreadUtils. */
public final class bm extends ThreadUtils {
    public static void a(Runnable task, Object token, long delayMs) {
        postDelayed(task, token, delayMs);
    }

    public static void b(Runnable task) {
        removeCallbacks(task);
    }
}
