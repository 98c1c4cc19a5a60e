package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

public final class WebStatusHandler {

    @KsJson
    public static class StatusData extends ResponseModel {
        public int status;
    }
}
