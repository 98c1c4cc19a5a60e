package com.kwad.sdk.commercial.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

import org.json.JSONObject;

@KsJson
public class WebViewCommercialMsg extends ResponseModel {
    public String category, tag, primaryKey;
    public JSONObject msg, extraParam;
    public String eventId;
    public double rate;
    public String suffixRatio;
}
