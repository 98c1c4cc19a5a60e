package com.kwad.sdk.core.webview.bridge.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class WebViewConfigExtra extends ResponseModel {
    public int typeValue;
    public String textValue;
    public com.kwad.sdk.core.webview.d.b.b bounds;
}
