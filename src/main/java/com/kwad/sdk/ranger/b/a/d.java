package com.kwad.sdk.ranger.b.a;

import com.ksad.json.annotation.KsJson;

import java.util.List;

@KsJson
public class d extends com.kwad.sdk.core.response.a.a {
    public List<c> aLw;
}
