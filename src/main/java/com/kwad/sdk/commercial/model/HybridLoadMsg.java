package com.kwad.sdk.commercial.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class HybridLoadMsg extends ResponseModel {
    public String sceneId, h5Version;
    public int loadType, state;
    public String interval;
    public int failState;
    public String failReason, url, packageUrl;
}
