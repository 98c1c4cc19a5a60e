package com.kwad.components.ad.reward.model.state;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class RewardFlags extends ResponseModel {
    public boolean showLanding;
}
