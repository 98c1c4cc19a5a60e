package com.kwad.components.ad.style.template.model.config;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class AdStyleConfig extends ResponseModel {
    public int styleType, styleVariant;
}
