package com.kwad.sdk.core.network;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class NetworkResult extends ResponseModel {
    public String url, host;
    public int httpCode;
    public String firstExtra;
    public int extraNumber;
    public String secondExtra;
}
