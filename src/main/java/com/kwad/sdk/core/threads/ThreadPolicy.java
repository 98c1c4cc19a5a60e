package com.kwad.sdk.core.threads;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class ThreadPolicy extends ResponseModel {
    public int policyType, rejectPolicy;
    public long interval;
}
