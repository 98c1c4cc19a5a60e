package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

public final class JsHandler {

    @KsJson
    public static class JsHandlerInfo extends ResponseModel {
        public boolean enabled;
        public String handlerName;
        public int handlerType;
        public com.kwad.sdk.core.webview.bridge.model.WebViewConfigExtra extra;
    }
}
