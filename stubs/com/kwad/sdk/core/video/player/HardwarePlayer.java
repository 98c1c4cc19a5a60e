package com.kwad.sdk.core.video.player;

/** Stand-in for the ad SDK's hardware-decoding player (not in the tree): type 2, with its options. */
public class HardwarePlayer extends MediaPlayerBase {
    private final int param;
    private boolean option;

    public HardwarePlayer(int param) {
        this.param = param;
    }

    public void configure(boolean option) {
        this.option = option;
    }

    @Override
    public int getMediaPlayerType() {
        return 2;
    }
}
