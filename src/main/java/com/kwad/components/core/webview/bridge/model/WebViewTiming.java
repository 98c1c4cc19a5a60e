package com.kwad.components.core.webview.bridge.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class WebViewTiming extends ResponseModel {
    public boolean autoStart, waitForLoad;
    public int showTime;
    public long delayMillis;
}
