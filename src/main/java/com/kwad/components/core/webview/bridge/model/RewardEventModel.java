package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.model.ResponseModel;

/** A bridge payload the reward page pushes to its web card. */
public class RewardEventModel extends ResponseModel {
    public String event;
}
