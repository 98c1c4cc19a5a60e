package com.kwad.components.core.webview.jshandler.ar;

import com.ksad.json.annotation.KsJson;

@KsJson
public class b extends com.kwad.sdk.core.response.a.a {
    public String appName, Wl, version;
    public int versionCode;
    public long WX;
    public String Wn, url, icon, pW;
}
