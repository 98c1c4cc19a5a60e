package com.kwad.sdk.m.k.a;

import com.ksad.json.annotation.KsJson;

@KsJson
public class a_2 extends com.kwad.sdk.core.response.a.a {
    public String aQQ, aQR;
}
