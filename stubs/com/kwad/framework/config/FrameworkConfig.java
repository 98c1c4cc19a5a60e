package com.kwad.framework.config;

/** Stand-in for the SDK framework's config (not in the tree): hardware decoding off by default. */
public final class FrameworkConfig {
    public static boolean hardwareEnabled = false;
}
