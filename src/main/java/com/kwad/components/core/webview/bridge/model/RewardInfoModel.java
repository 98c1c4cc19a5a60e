package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.model.ResponseModel;

/** A bridge payload the reward page pushes to its web card. */
public class RewardInfoModel extends ResponseModel {
    public int rewardType;
    public long rewardTime;
}
