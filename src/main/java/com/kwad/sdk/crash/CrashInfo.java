package com.kwad.sdk.crash;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

import java.util.List;

@KsJson
public class CrashInfo extends ResponseModel {
    public List<String> javaStack, nativeStack, threadStack;
    public double ratio;
}
