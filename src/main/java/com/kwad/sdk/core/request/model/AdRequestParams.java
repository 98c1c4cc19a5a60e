package com.kwad.sdk.core.request.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class AdRequestParams extends ResponseModel {
    public String firstText, secondText;
    public int firstNumber, secondNumber;
}
