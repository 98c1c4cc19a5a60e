package com.kwad.components.core.webview.a.a;

import com.ksad.json.annotation.KsJson;

@KsJson
public class a_2 extends com.kwad.sdk.core.response.a.a {
    public String url, packageName;
}
