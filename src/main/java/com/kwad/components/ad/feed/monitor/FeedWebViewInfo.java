package com.kwad.components.ad.feed.monitor;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class FeedWebViewInfo extends ResponseModel {
    public String event, url, sceneId;
    public long durationMs;
    public int timeType;
}
