package com.kwad.sdk.core.report.q;

import com.ksad.json.annotation.KsJson;

@KsJson
public class a extends com.kwad.sdk.core.response.a.a {
    public int avX, avY;
}
