package com.kwad.components.ad.reward.timing;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class RewardTimingInfo extends ResponseModel {
    public long delayMillis;
    public int timingType;
}
