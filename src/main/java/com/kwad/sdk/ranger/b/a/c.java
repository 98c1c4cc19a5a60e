package com.kwad.sdk.ranger.b.a;

import com.ksad.json.annotation.KsJson;

@KsJson
public class c extends com.kwad.sdk.core.response.a.a {
    public String name, aLv;
}
