package com.kwad.sdk.ranger.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class RangerInfo extends ResponseModel {
    public String name, value;
}
