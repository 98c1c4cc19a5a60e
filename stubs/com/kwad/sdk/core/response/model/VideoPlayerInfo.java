package com.kwad.sdk.core.response.model;

/** Stand-in for the ad SDK's first-frame info for the player (not in the tree). */
public class VideoPlayerInfo {
    public final String firstFrameUrl;
    public final int width, height;
    public final boolean showFirstFrame, blurBackground;

    public VideoPlayerInfo(String firstFrameUrl, int width, int height, boolean showFirstFrame, boolean blurBackground) {
        this.firstFrameUrl = firstFrameUrl;
        this.width = width;
        this.height = height;
        this.showFirstFrame = showFirstFrame;
        this.blurBackground = blurBackground;
    }
}
