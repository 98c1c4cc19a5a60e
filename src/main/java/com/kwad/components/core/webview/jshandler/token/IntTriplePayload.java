package com.kwad.components.core.webview.jshandler.token;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class IntTriplePayload extends ResponseModel {
    public int first, second, third;
}
