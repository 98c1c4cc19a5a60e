package com.kwad.sdk.api;

/** Stand-in for the ad SDK's public scene (not in the tree): the ad position a load asks for. */
public interface KsScene {
    long getPosId();

    int getAdNum();
}
