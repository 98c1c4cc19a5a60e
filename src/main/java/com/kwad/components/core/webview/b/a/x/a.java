package com.kwad.components.core.webview.b.a.x;

import com.ksad.json.annotation.KsJson;

@KsJson
public class a extends com.kwad.sdk.core.response.a.a {
    public boolean Zg;
    public int Zh;
}
