package com.kwad.sdk.core.log;

/** Stand-in for the ad SDK's build flags (not in the tree): a release build, so debug is off. */
public final class DebugFlags {
    public static boolean debug = false;
}
