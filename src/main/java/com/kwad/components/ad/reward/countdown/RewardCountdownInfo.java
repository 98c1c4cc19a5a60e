package com.kwad.components.ad.reward.countdown;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class RewardCountdownInfo extends ResponseModel {
    public long delayMillis;
    public int countdownType;
}
