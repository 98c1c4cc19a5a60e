package com.kwad.components.ad.adbit;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class AdBid extends ResponseModel {
    public long creativeId, ecpm;
    public int bidEcpm;
    public String winNoticeUrl, materialId;
}
