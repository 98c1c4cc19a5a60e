package com.kwad.sdk.install.tips.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class TimestampCount extends ResponseModel {
    public long timestamp;
    public int count;
}
