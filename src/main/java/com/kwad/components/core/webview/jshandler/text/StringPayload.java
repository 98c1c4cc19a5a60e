package com.kwad.components.core.webview.jshandler.text;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class StringPayload extends ResponseModel {
    public String data;
}
