package com.kwad.components.core.webview.jshandler.live;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class LiveStatusPayload extends ResponseModel {
    public int showLiveStatus, showLiveStyle;
}
