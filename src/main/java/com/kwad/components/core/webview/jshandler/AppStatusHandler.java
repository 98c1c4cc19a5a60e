package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

public final class AppStatusHandler {

    @KsJson
    public static class AppInstallParam extends ResponseModel {
        public String appName, packageName;
    }

    @KsJson
    public static class DownloadStatus extends ResponseModel {
        public int status, progress;
    }
}
