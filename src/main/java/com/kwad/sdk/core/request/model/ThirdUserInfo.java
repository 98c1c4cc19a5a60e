package com.kwad.sdk.core.request.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class ThirdUserInfo extends ResponseModel {
    public String thirdAccountId, thirdNickname;
    public int thirdAge, thirdGender;
    public String thirdInterest;
}
