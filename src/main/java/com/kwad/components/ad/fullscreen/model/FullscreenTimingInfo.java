package com.kwad.components.ad.fullscreen.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class FullscreenTimingInfo extends ResponseModel {
    public long timeValue;
    public int extraValue;
}
