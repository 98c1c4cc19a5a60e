package com.kwad.sdk.core.g;

/** Stand-in for the ad SDK's obfuscated motion-monitor listener (not in the tree): aU() when armed, a(value) when triggered. */
public interface b {
    void aU();

    void a(double value);
}
