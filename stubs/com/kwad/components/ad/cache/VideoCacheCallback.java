package com.kwad.components.ad.cache;

/** Stand-in for the ad SDK's video-cache callback (not in the tree). */
public interface VideoCacheCallback {
    void onCached();
}
