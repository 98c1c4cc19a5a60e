package com.kwad.sdk.commercial.params;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class CommercialInfo extends ResponseModel {
    public long creativeId, llsid, posId;
    public String templateId, templateVersion;
    public int errorCode;
    public String errorMsg;
}
