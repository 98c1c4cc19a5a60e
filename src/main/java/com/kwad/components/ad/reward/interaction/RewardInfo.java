package com.kwad.components.ad.reward.interaction;

import com.ksad.json.annotation.KsJson;

@KsJson
public class RewardInfo extends com.kwad.sdk.core.response.base.ResponseModel {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_VERIFIED = 1;

    public int primaryValue, secondaryValue;
    public int status;
    private int type;

    public RewardInfo() {
    }

    public RewardInfo(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void updateStatus(int status) {
        this.status = status;
    }
}
