package com.kwad.components.core.webview.b.b;

import com.ksad.json.annotation.KsJson;

@KsJson
public class f extends com.kwad.sdk.core.response.a.a {
    public int Zp;
}
