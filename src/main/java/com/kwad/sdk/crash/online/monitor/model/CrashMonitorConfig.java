package com.kwad.sdk.crash.online.monitor.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class CrashMonitorConfig extends ResponseModel {
    public com.kwad.sdk.crash.online.monitor.config.MonitorStrategy monitorStrategy;
}
