package com.kwad.sdk.crash.online.monitor.config;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class CrashMonitorInfo extends ResponseModel {
    public String appId, sdkVersion, appVersion, packageName, deviceModel, osVersion, message;
}
