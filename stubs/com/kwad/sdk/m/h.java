package com.kwad.sdk.m;

/** Stand-in for the ad SDK's h (not in the tree): only what the SDK's files here use. */
public class h {
}
