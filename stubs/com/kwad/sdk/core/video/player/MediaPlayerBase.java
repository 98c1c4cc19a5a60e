package com.kwad.sdk.core.video.player;

import android.media.MediaPlayer;

/** Stand-in for the ad SDK's player base (not in the tree): a player over android.media.MediaPlayer. */
public abstract class MediaPlayerBase implements PlayerWrapper {
    protected final MediaPlayer player = new MediaPlayer();
}
