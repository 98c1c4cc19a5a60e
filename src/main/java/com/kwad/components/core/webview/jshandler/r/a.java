package com.kwad.components.core.webview.jshandler.r;

import com.ksad.json.annotation.KsJson;

@KsJson
public class a extends com.kwad.sdk.core.response.a.a {
    public String key, value;
}
