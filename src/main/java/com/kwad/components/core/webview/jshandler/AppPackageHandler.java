package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

public final class AppPackageHandler {

    @KsJson
    public static class AppPackageParam extends ResponseModel {
        public String packageName;
    }
}
