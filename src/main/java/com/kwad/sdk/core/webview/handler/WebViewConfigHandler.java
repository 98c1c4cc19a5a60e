package com.kwad.sdk.core.webview.handler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

public final class WebViewConfigHandler {

    @KsJson
    public static class WebViewConfig extends ResponseModel {
        public boolean enabled;
        public int mode, type, timeout;
        public com.kwad.sdk.core.webview.bridge.model.WebViewConfigExtra extra;
        public boolean needReport;
        public long creativeId;
        public String url;
        public int showStyle, adStyle;
        public boolean noCache;
    }
}
