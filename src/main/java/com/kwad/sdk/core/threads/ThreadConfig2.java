package com.kwad.sdk.core.threads;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class ThreadConfig2 extends ResponseModel {
    public String name;
    public int poolSize, maxPoolSize, queueCapacity, priority;
    public long keepAliveTime, idleTime, interval;
    public int threadCount;
    public long waitTime;
    public int policy;
}
