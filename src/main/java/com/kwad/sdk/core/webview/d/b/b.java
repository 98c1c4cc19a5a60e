package com.kwad.sdk.core.webview.d.b;

import com.ksad.json.annotation.KsJson;

@KsJson
public class b extends com.kwad.sdk.core.response.a.a {
    public double x, y;
    public int width, height;
}
