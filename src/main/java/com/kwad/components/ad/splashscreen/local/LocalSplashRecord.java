package com.kwad.components.ad.splashscreen.local;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class LocalSplashRecord extends ResponseModel {
    public long timestamp;
    public int count;
}
