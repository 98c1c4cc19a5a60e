package com.kwad.components.core.webview.jshandler.data;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class JsHandlerInfo extends ResponseModel {
    public long creativeId;
    public int adStyle;
}
