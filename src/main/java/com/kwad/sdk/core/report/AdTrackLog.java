package com.kwad.sdk.core.report;

import com.ksad.json.annotation.KsJson;

@KsJson
public class AdTrackLog extends com.kwad.sdk.core.response.a.a {
    public String templateId, sceneId;
    public int preLandingPageSwitch, preLandingPageShowType, adLiveSwitch, adTkLiveSwitch, adLiveComponentReady, serverCheckSwitch, rewardAdvanceSwitch, rewardSkipShowTime, isPlugin;
    public String apiSdkVersion;
    public int rewardDetailStatusBarHeight, rewardDetailCallPositionY, screenOrientation;
}
