package com.kwad.components.ad.splashscreen.monitor;

import com.ksad.json.annotation.KsJson;

@KsJson
public class SplashWebMonitorInfo extends com.kwad.sdk.core.response.a.a {
    public String event;
    public int status;
    public String url, sceneId;
    public long durationMs;
    public int timeType;
}
