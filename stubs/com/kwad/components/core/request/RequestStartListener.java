package com.kwad.components.core.request;

/** Stand-in for the ad SDK's request-start listener (not in the tree). */
public interface RequestStartListener {
    void onStartRequest();
}
