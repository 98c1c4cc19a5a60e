package com.kwad.components.core.webview.jshandler.ar;

import com.ksad.json.annotation.KsJson;

@KsJson
public class a extends com.kwad.sdk.core.response.a.a {
    public double WQ;
    public int status;
}
