package com.kwad.sdk.core.request.model;

import com.ksad.json.annotation.KsJson;

@KsJson
public class f extends com.kwad.sdk.core.response.a.a {
    public int adStyle, taskType, count;
    public long axU;
}
