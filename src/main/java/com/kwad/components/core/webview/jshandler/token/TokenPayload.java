package com.kwad.components.core.webview.jshandler.token;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class TokenPayload extends ResponseModel {
    public String token;
}
