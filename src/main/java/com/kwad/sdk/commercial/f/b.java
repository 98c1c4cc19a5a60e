package com.kwad.sdk.commercial.f;

import com.ksad.json.annotation.KsJson;

@KsJson
public class b extends com.kwad.sdk.core.response.a.a {
    public int status, anb;
    public String ant, ana;
    public int anu;
}
