package com.kwad.components.core.webview.bridge.handler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

public final class WebViewHandler {

    @KsJson
    public static class Result extends ResponseModel {
        public int status, errorCode;
        public String errorMsg;
    }
}
