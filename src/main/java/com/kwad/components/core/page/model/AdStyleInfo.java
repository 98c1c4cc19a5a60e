package com.kwad.components.core.page.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class AdStyleInfo extends ResponseModel {
    public int adStyle, extraValue;
}
