package com.kwad.components.ad.reward.monitor;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class RewardMonitorInfo extends ResponseModel {
    public int loadType, loadStatus, adCount;
    public long loadDataDuration, downloadDuration, totalDuration;
    public int downloadType;
    public long downloadSize, creativeId;
    public String videoUrl;
    public long videoDuration, dataLoadInterval, dataDownloadInterval;
    public int adSceneType;
    public long renderDuration, currentDuration;
    public int pageStatus, rewardType, taskType, taskStep;
    public long posId;
    public int materialType;
    public String materialRenderType;
    public int operationType, tkRenderType;
    public String callbackType;
    public boolean enableRewardLayoutOptimise, enableFullscreenLayoutOptimise;
    public int rewardTaskType;
    public String interceptReason;
}
