package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;

@KsJson
public class VideoPlayerStatus extends ResponseModel {
    public int mVideoPlayerType, mVideoPlayerBehavior;
}
