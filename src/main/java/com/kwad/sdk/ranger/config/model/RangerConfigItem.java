package com.kwad.sdk.ranger.config.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class RangerConfigItem extends ResponseModel {
    public String key;
    public int value;
}
