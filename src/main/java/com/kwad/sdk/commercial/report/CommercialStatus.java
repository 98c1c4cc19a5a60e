package com.kwad.sdk.commercial.report;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class CommercialStatus extends ResponseModel {
    public int status;
    public String message;
    public int code;
}
