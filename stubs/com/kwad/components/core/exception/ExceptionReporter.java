package com.kwad.components.core.exception;

import com.kwad.sdk.core.log.Logger;

/** Stand-in for the ad SDK's components exception reporter (not in the tree): logs what it is given. */
public final class ExceptionReporter {
    public static void reportException(Throwable t) {
        Logger.printStackTraceOnly(t);
    }
}
