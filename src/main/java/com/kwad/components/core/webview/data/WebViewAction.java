package com.kwad.components.core.webview.data;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class WebViewAction extends ResponseModel {
    public String text1, text2;
    public int count;
    public String text3;
}
