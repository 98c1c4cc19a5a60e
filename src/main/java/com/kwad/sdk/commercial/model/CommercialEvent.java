package com.kwad.sdk.commercial.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class CommercialEvent extends ResponseModel {
    public String primaryContent, secondaryContent;
}
