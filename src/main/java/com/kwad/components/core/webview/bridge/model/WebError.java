package com.kwad.components.core.webview.bridge.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class WebError extends ResponseModel {
    public String data;
    public int errorCode;
    public String errorReason;
    public int type;
}
