package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

public final class IntParamHandler {

    @KsJson
    public static class Param extends ResponseModel {
        public int value;
    }
}
