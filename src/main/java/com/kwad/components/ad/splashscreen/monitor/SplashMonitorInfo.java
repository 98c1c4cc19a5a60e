package com.kwad.components.ad.splashscreen.monitor;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

import java.util.List;

@KsJson
public class SplashMonitorInfo extends ResponseModel {
    public int status, type;
    public String preloadId;
    public int checkStatus;
    public long loadDataTime, beforeLoadDataTime, checkDataTime, loadAndCheckDataTime, costTime;
    public List<String> ids;
    public int count;
    public long cacheValidTime, size;
    public String url;
    public long creativeId;
    public int materialType, totalCount;
    public List<String> creativeIds, preloadIds;
    public long posId;
    public int viewSource;
    public List<Integer> elementTypes;
    public String interactiveStyle, interactivityDefaultStyle;
    public long showEndTime;
    public boolean isRotateComposeTimeout;
    public long tkDefaultTimeout;
    public int soSource;
    public long soLoadTime;
    public int offlineSource;
    public long offlineLoadTime, tkFileLoadTime, tkInitTime, tkRenderTime, nativeLoadTime;
    public boolean isWebTimeout;
    public long webLoadTime;
    public String templateId;
    public int templateVersionCode;
    public long tkTotalTime;
    public int actionType, callbackType;
    public long tkRenderType, loadProcessType;
}
