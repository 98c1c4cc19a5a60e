package com.kwad.components.core.webview.bridge.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class WebCardVideoState extends ResponseModel {
    public int state;
    public boolean visible, enabled;
}
