package com.kwad.sdk.service.a;

import com.kwad.sdk.core.log.Logger;

/** Stand-in for the ad SDK's obfuscated exception service (not in the tree): logs what it gathers. */
public class e {
    public void gatherException(Throwable t) {
        Logger.printStackTraceOnly(t);
    }
}
