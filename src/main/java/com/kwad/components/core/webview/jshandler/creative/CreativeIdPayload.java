package com.kwad.components.core.webview.jshandler.creative;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class CreativeIdPayload extends ResponseModel {
    public long creativeId;
}
