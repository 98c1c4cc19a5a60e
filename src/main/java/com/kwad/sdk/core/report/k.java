package com.kwad.sdk.core.report;

import com.ksad.json.annotation.KsJson;

@KsJson
public class k extends com.kwad.sdk.core.response.a.a {
    public long llsid, creativeId;
    public int score, auK;
    public String source;
}
