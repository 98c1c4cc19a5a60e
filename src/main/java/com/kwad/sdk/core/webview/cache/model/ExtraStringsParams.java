package com.kwad.sdk.core.webview.cache.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class ExtraStringsParams extends ResponseModel {
    public String firstExtra, secondExtra, thirdExtra, fourthExtra;
}
