package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

public final class WebViewStatusHandler {

    @KsJson
    public static class JsStatusResult extends ResponseModel {
        public int status;
        public String errorMsg;
    }
}
