package com.kwad.sdk.commercial.d;

import com.ksad.json.annotation.KsJson;

@KsJson
public class b extends com.kwad.sdk.core.response.a.a {
    public String ano, anp;
}
