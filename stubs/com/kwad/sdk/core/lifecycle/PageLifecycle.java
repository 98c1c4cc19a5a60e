package com.kwad.sdk.core.lifecycle;

/** Stand-in for the ad SDK's page lifecycle contract (not in the tree). */
public interface PageLifecycle {
    void onResume();

    void onPause();
}
