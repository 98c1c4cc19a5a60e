package com.kwad.components.core.webview.data;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class WebViewParams extends ResponseModel {
    public String url, title, params;
}
