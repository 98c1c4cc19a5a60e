package com.kwad.sdk.commercial.b;

import com.ksad.json.annotation.KsJson;

@KsJson
public class b extends com.kwad.sdk.core.response.a.a {
    public int status;
    public String url, anc, downloadId, and, ane;
    public long anf, downloadTime, ang;
    public int anh, ani;
}
