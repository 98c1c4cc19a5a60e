package com.kwad.components.core.webview.jshandler.as;

import com.ksad.json.annotation.KsJson;

@KsJson
public class a extends com.kwad.sdk.core.response.a.a {
    public int status;
}
