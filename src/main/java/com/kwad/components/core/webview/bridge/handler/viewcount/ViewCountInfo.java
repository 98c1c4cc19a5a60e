package com.kwad.components.core.webview.bridge.handler.viewcount;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class ViewCountInfo extends ResponseModel {
    public int count;
}
