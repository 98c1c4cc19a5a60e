package com.kwad.components.core.webview.bridge.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class WebViewState2 extends ResponseModel {
    public boolean enabled;
    public int type;
}
