package com.kwad.components.core.counter;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class CounterInfo extends ResponseModel {
    public int count;
    public long value1, value2;
}
