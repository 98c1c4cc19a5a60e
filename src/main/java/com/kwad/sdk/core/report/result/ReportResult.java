package com.kwad.sdk.core.report.result;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class ReportResult extends ResponseModel {
    public int code;
    public String msg;
}
