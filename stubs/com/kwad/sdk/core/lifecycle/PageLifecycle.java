package com.kwad.sdk.core.lifecycle;

/** Stand-in for the ad SDK's PageLifecycle (not in the tree): only what the SDK's files here use. */
public interface PageLifecycle {
}
