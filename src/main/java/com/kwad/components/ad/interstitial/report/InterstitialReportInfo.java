package com.kwad.components.ad.interstitial.report;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class InterstitialReportInfo extends ResponseModel {
    public int status, type;
    public long loadDataTime, renderDuration;
    public int renderType, expectedRenderType, materialType;
    public long downloadDuration;
    public int downloadType;
    public long downloadSize, creativeId;
    public String videoUrl;
    public long videoDuration, playStartedDuration;
    public String abParams;
    public long actionType, callbackType, clickSceneType, itemClickType;
}
