package com.kwad.components.ad.reward.check;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class RewardCheckMonitorInfo extends ResponseModel {
    public int checkType, requestStatus, code;
    public long creativeId, dataLoadInterval, posId;
    public int enviType;
}
