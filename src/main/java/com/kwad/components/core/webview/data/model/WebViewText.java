package com.kwad.components.core.webview.data.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class WebViewText extends ResponseModel {
    public String text;
}
