package com.kwad.components.core.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class InteractionInfo extends ResponseModel {
    public int count;
    public long time;
}
