package com.kwad.components.ad.reward.monitor;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class RewardWebViewInfo extends ResponseModel {
    public String event;
    public int status;
    public String url, source, sceneId, pageType;
    public long durationMs;
    public int timeType;
}
