package com.kwad.components.core.webview.jshandler.load;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class LoadTypePayload extends ResponseModel {
    public int loadType;
}
