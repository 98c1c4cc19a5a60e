package com.kwad.sdk.kgeo;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class KGeoInfo extends ResponseModel {
    public double latitude, longitude;
    public int range, rate;
}
