package com.kwad.sdk.core.lifecycle;

/** Stand-in for the ad SDK's app foreground listener (not in the tree). */
public interface AppLifecycleListener {
    void onBackToForeground();
}
