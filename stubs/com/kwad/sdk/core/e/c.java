package com.kwad.sdk.core.e;

import com.kwad.sdk.core.log.Logger;

/** Stand-in for the ad SDK's other obfuscated logger alias (not in the tree): hands each call to Logger. */
public final class c {
    public static void d(String tag, String msg) {
        Logger.d(tag, msg);
    }
}
