package com.kwad.sdk.internal.api;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class NativeAdExtraDataImpl extends ResponseModel {
    public boolean enableShake;
    public int showLiveStatus, showLiveStyle;
}
