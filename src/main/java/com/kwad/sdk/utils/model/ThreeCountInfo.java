package com.kwad.sdk.utils.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class ThreeCountInfo extends ResponseModel {
    public int firstCount, secondCount, thirdCount;
}
