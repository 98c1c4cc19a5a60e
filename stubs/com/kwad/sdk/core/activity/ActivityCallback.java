package com.kwad.sdk.core.activity;

/** Stand-in for the ad SDK's ActivityCallback (not in the tree): only what the SDK's files here use. */
public interface ActivityCallback {
}
