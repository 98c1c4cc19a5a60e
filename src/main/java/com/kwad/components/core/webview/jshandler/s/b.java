package com.kwad.components.core.webview.jshandler.s;

import com.ksad.json.annotation.KsJson;

@KsJson
public class b extends com.kwad.sdk.core.response.a.a {
    public String packageName;
}
