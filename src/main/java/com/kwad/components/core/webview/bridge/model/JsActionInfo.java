package com.kwad.components.core.webview.bridge.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class JsActionInfo extends ResponseModel {
    public String actionName;
    public int actionType, actionParam;
    public String actionData;
}
