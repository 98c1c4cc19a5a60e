package com.kwad.sdk.internal.api;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class SplashExtraDataImpl extends ResponseModel {
    public boolean disableShake, disableRotate, disableSlide;
}
