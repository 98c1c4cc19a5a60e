package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

public final class WebTextHandler {

    @KsJson
    public static class TextData extends ResponseModel {
        public String text;
    }
}
