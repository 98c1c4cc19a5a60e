package com.kwad.sdk.core.video.player;

/** Stand-in for the ad SDK's default (software) player (not in the tree): type 1. */
public class DefaultMediaPlayer extends MediaPlayerBase {
    @Override
    public int getMediaPlayerType() {
        return 1;
    }
}
