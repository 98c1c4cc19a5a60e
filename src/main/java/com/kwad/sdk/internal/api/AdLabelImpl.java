package com.kwad.sdk.internal.api;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class AdLabelImpl extends ResponseModel {
    public int thirdAge, thirdGender;
    public String thirdInterest, prevTitle, postTitle, historyTitle, channel;
    public long cpmBidFloor;
}
