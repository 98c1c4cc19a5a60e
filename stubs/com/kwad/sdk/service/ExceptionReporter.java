package com.kwad.sdk.service;

import com.kwad.sdk.core.log.Logger;

/** Stand-in for the ad SDK's exception reporter (not in the tree): logs what it is given. */
public final class ExceptionReporter {
    public static void gatherException(Throwable t) {
        Logger.printStackTraceOnly(t);
    }

    public static void reportException(Throwable t) {
        Logger.printStackTraceOnly(t);
    }
}
