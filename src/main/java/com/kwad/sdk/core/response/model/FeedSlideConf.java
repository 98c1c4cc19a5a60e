package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;

@KsJson
public class FeedSlideConf extends ResponseModel {
    public int maxRange, minRange;
}
