package com.kwad.sdk.m;

/** Stand-in for the ad SDK's a (not in the tree): only what the SDK's files here use. */
public interface a {
}
