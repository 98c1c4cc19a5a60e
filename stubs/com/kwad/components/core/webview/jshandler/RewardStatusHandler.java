package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;

/** Stand-in for the ad SDK's reward-status push contract (not in the tree): told each new reward state. */
public interface RewardStatusHandler {
    void notifyStatus(ResponseModel state);
}
