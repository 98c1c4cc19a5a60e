package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;

@KsJson
public class PageInfo extends ResponseModel {
    public int pageType;
}
