package com.kwad.components.core.webview.jshandler.ae;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class AppEnvInfo extends ResponseModel {
    public String deviceId;
    public int deviceType;
    public String brand;
    public int screenWidth, screenHeight;
    public String appVersion, appName, appId, osVersion, language, model, manufacturer;
    public int networkType;
    public String ipAddress;
    public int sdkType;
    public String channel, timezone;
    public int ramSize, romSize, cpuCount, batteryLevel;
}
