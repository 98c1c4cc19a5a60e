package com.kwad.components.ad.reward.interaction;

import com.ksad.json.annotation.KsJson;

@KsJson
public class RewardInfo extends com.kwad.sdk.core.response.base.ResponseModel {
    public int primaryValue, secondaryValue;
}
