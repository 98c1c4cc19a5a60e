package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

public final class DownloadStateHandler {

    @KsJson
    public static class DownloadState extends ResponseModel {
        public double progress;
        public int status;
        public long totalBytes;
    }

    @KsJson
    public static class Request extends ResponseModel {
        public String key;
    }
}
