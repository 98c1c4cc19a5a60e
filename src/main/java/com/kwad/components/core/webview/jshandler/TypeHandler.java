package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

public final class TypeHandler {

    @KsJson
    public static class TypeParams extends ResponseModel {
        public int type, subType;
    }
}
