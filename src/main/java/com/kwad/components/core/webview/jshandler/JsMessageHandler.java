package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

public final class JsMessageHandler {

    @KsJson
    public static class WebViewMessage extends ResponseModel {
        public String message;
    }
}
