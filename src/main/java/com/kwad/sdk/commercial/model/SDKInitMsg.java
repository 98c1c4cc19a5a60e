package com.kwad.sdk.commercial.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class SDKInitMsg extends ResponseModel {
    public long launchIntervalTime, totalDurationTime;
    public int initStatus;
    public String errorReason;
    public int initCount, initProcess, initThread, intDynamicSDK, intBuildNumber;
}
