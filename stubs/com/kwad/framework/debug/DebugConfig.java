package com.kwad.framework.debug;

/** Stand-in for the SDK framework's debug switch (not in the tree): a release build. */
public final class DebugConfig {
    public static boolean isDebug = false;
}
