package com.kwad.sdk.core.video.player;

/** Stand-in for the ad SDK's player contract (not in the tree): which kind of player it is. */
public interface PlayerWrapper {
    int getMediaPlayerType();
}
