package com.kwad.components.core.webview.jshandler.ad;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class PlayableExtraInfo extends ResponseModel {
    public String playableExtraData;
}
