package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;

@KsJson
public class AdGlobalConfigInfo extends ResponseModel {
    public int neoPageType;
    public AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo;
    public AdVideoPreCacheConfig adVideoPreCacheConfig;

    @KsJson
    public static class NeoScanAggregationSceneInfo extends ResponseModel {
        public boolean neoCountDownNeedSwipeTrigger;
        public int neoCountDownTime;
        public boolean noActionStopCountDown;
        public int noActionTime;
        public boolean guidSwipezShowMore, mute;
    }
}
