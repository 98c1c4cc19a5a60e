package com.kwad.components.core.request.model.b;

import com.ksad.json.annotation.KsJson;

@KsJson
public class a extends com.kwad.sdk.core.response.a.a {
    public int streamType, Rr, Rs, Rt;
}
