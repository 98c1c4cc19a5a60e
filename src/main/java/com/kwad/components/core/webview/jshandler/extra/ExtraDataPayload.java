package com.kwad.components.core.webview.jshandler.extra;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class ExtraDataPayload extends ResponseModel {
    public String data;
}
