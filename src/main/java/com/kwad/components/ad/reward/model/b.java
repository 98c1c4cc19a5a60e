package com.kwad.components.ad.reward.model;

import com.ksad.json.annotation.KsJson;

@KsJson
public class b extends com.kwad.sdk.core.response.a.a {
    public long jA;
    public int jB;
}
