package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;

@KsJson
public class ABParams extends ResponseModel {
    public int videoBlackAreaClick, videoBlackAreaNewStyle;
    public String drawActionBarTimes;
    public int showVideoAtH5, playableStyle;
}
