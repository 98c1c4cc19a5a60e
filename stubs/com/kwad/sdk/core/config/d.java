package com.kwad.sdk.core.config;

/** Stand-in for the ad SDK's obfuscated config accessors (not in the tree): AC = the share of a feed view that must show (default half). */
public final class d {
    public static float AC() {
        return 0.5f;
    }
}
