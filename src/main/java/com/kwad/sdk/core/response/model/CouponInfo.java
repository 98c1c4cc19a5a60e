package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;

@KsJson
public class CouponInfo extends ResponseModel {
    public String displayName, displayTitle, displayValue, displayBase, displayType, displayActionWords, displayDiscount;
}
