package com.kwad.sdk.crash.online.monitor.block;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

import java.util.List;

@KsJson
public class BlockEvent extends ResponseModel {
    public long blockDuration, blockTimeThreshold, blockLoopInterval, calcBlockOverhead;
    public String currentActivity, processName;
    public List<BlockEvent.BlockEventInfo> stackTraceSample;

    @KsJson
    public static class BlockEventInfo extends ResponseModel {
        public long blockTime;
        public int repeatCount;
        public boolean isForeground;
        public String stack;
        public long duration;
    }
}
